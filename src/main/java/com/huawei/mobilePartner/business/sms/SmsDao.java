/*
 * Holds the parsed fields of one short message as plain data, with a getter and setter per field
 * and no checks, conversion or defaults beyond Java's own. The fields group by prefix: dest_ for
 * the destination, sca_ for a second address block with the same kinds of parts, and sms_ for the
 * message body and its protocol fields, plus boolean flags. Every length and number is kept as a
 * String, so callers must parse them, and nothing here checks that they are numeric. The fields
 * have package access, so classes in the same package can read and write them without the setters.
 */
package com.huawei.mobilePartner.business.sms;

public class SmsDao {
    /**
     * Booleans start false until a setter runs; no method here derives one flag from another.
     */
    boolean has_another_data_head;

    boolean has_status_report_req;

    boolean is_continue;

    boolean is_dest_num_odd;

    boolean is_sca_inter_code;

    boolean is_sca_num_odd;

    boolean is_vp_valid;

    /**
     * Strings start null, so a getter returns null for any field that has not been set.
     */
    String back_direc_path;

    /**
     * The dest_ and sca_ groups hold parallel parts: add_type, code_net, identifier, len and
     * number exist in both, while inter_code is a String on the destination side and a boolean
     * flag on the sca side.
     */
    String dest_add_type;

    String dest_code_net;

    String dest_identifier;

    String dest_inter_code;

    String dest_len;

    String dest_number;

    /**
     * Separate from dest_len, sca_len and sms_len; nothing here links the four lengths or keeps
     * them consistent.
     */
    String len;

    String mode;

    String sca_add_type;

    String sca_code_net;

    String sca_identifier;

    String sca_len;

    String sca_number;

    String sms_code_type;

    String sms_data;

    String sms_indentify;

    String sms_len;

    String sms_protocol;

    /**
     * A String, while the two is_dis flags next to it are booleans; setting one of the three does
     * not update the others.
     */
    String sms_protocol_bit04;

    boolean sms_protocol_is_dis04;

    boolean sms_protocol_is_dis05;

    String sms_type;

    /**
     * Independent of is_vp_valid in this class; each flag keeps its own value.
     */
    boolean sms_valid_period;

    /**
     * Each accessor reads or writes its own field directly, with no side effects.
     */
    public String getBack_direc_path() {
        return back_direc_path;
    }

    public void setBack_direc_path(String back_direc_path) {
        this.back_direc_path = back_direc_path;
    }

    public String getDest_add_type() {
        return dest_add_type;
    }

    public void setDest_add_type(String dest_add_type) {
        this.dest_add_type = dest_add_type;
    }

    public String getDest_code_net() {
        return dest_code_net;
    }

    public void setDest_code_net(String dest_code_net) {
        this.dest_code_net = dest_code_net;
    }

    public String getDest_identifier() {
        return dest_identifier;
    }

    public void setDest_identifier(String dest_identifier) {
        this.dest_identifier = dest_identifier;
    }

    public String getDest_inter_code() {
        return dest_inter_code;
    }

    public void setDest_inter_code(String dest_inter_code) {
        this.dest_inter_code = dest_inter_code;
    }

    public String getDest_len() {
        return dest_len;
    }

    public void setDest_len(String dest_len) {
        this.dest_len = dest_len;
    }

    public String getDest_number() {
        return dest_number;
    }

    public void setDest_number(String dest_number) {
        this.dest_number = dest_number;
    }

    /**
     * Boolean getters are named "is" plus the field name, which gives names like isIs_continue for
     * fields that already start with is_.
     */
    public boolean isHas_another_data_head() {
        return has_another_data_head;
    }

    public void setHas_another_data_head(boolean has_another_data_head) {
        this.has_another_data_head = has_another_data_head;
    }

    public boolean isHas_status_report_req() {
        return has_status_report_req;
    }

    public void setHas_status_report_req(boolean has_status_report_req) {
        this.has_status_report_req = has_status_report_req;
    }

    public boolean isIs_continue() {
        return is_continue;
    }

    public void setIs_continue(boolean is_continue) {
        this.is_continue = is_continue;
    }

    public boolean isIs_dest_num_odd() {
        return is_dest_num_odd;
    }

    public void setIs_dest_num_odd(boolean is_dest_num_odd) {
        this.is_dest_num_odd = is_dest_num_odd;
    }

    public boolean isIs_sca_inter_code() {
        return is_sca_inter_code;
    }

    public void setIs_sca_inter_code(boolean is_sca_inter_code) {
        this.is_sca_inter_code = is_sca_inter_code;
    }

    public boolean isIs_sca_num_odd() {
        return is_sca_num_odd;
    }

    public void setIs_sca_num_odd(boolean is_sca_num_odd) {
        this.is_sca_num_odd = is_sca_num_odd;
    }

    public boolean isIs_vp_valid() {
        return is_vp_valid;
    }

    public void setIs_vp_valid(boolean is_vp_valid) {
        this.is_vp_valid = is_vp_valid;
    }

    public String getLen() {
        return len;
    }

    public void setLen(String len) {
        this.len = len;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getSca_add_type() {
        return sca_add_type;
    }

    public void setSca_add_type(String sca_add_type) {
        this.sca_add_type = sca_add_type;
    }

    public String getSca_code_net() {
        return sca_code_net;
    }

    public void setSca_code_net(String sca_code_net) {
        this.sca_code_net = sca_code_net;
    }

    public String getSca_identifier() {
        return sca_identifier;
    }

    public void setSca_identifier(String sca_identifier) {
        this.sca_identifier = sca_identifier;
    }

    public String getSca_len() {
        return sca_len;
    }

    public void setSca_len(String sca_len) {
        this.sca_len = sca_len;
    }

    public String getSca_number() {
        return sca_number;
    }

    public void setSca_number(String sca_number) {
        this.sca_number = sca_number;
    }

    public String getSms_code_type() {
        return sms_code_type;
    }

    public void setSms_code_type(String sms_code_type) {
        this.sms_code_type = sms_code_type;
    }

    /**
     * Stored and returned exactly as given; no encoding, and no length check against sms_len,
     * happens here.
     */
    public String getSms_data() {
        return sms_data;
    }

    public void setSms_data(String sms_data) {
        this.sms_data = sms_data;
    }

    public String getSms_indentify() {
        return sms_indentify;
    }

    public void setSms_indentify(String sms_indentify) {
        this.sms_indentify = sms_indentify;
    }

    public String getSms_len() {
        return sms_len;
    }

    public void setSms_len(String sms_len) {
        this.sms_len = sms_len;
    }

    public String getSms_protocol() {
        return sms_protocol;
    }

    public void setSms_protocol(String sms_protocol) {
        this.sms_protocol = sms_protocol;
    }

    public String getSms_protocol_bit04() {
        return sms_protocol_bit04;
    }

    public void setSms_protocol_bit04(String sms_protocol_bit04) {
        this.sms_protocol_bit04 = sms_protocol_bit04;
    }

    public boolean isSms_protocol_is_dis04() {
        return sms_protocol_is_dis04;
    }

    public void setSms_protocol_is_dis04(boolean sms_protocol_is_dis04) {
        this.sms_protocol_is_dis04 = sms_protocol_is_dis04;
    }

    public boolean isSms_protocol_is_dis05() {
        return sms_protocol_is_dis05;
    }

    public void setSms_protocol_is_dis05(boolean sms_protocol_is_dis05) {
        this.sms_protocol_is_dis05 = sms_protocol_is_dis05;
    }

    public String getSms_type() {
        return sms_type;
    }

    public void setSms_type(String sms_type) {
        this.sms_type = sms_type;
    }

    public boolean isSms_valid_period() {
        return sms_valid_period;
    }

    public void setSms_valid_period(boolean sms_valid_period) {
        this.sms_valid_period = sms_valid_period;
    }
}
