#!/usr/bin/env python3
"""Stand-in for the USB 3G modem (WCDMA data card) that the program drives.

It opens two pseudo-terminals and links their slaves as the device nodes the program uses:
  /dev/ttyUSB_utps_pcui   the AT/control port (opened through gnu.io at 115200 8N1)
  /dev/ttyUSB_utps_modem  the data port the dial-up chat script talks to (AT -> OK, ATD -> CONNECT)
and answers AT commands the way the program's parsers expect, keeping simple state: SIM and PIN/PUK,
identity, network registration and signal, SMS store in PDU mode (SM and ME), SMS centre, phone book,
USSD, SIM toolkit menus (^STGI/^STGR), SIM lock (^CARDLOCK), voice calls and data traffic counters
(rising while a PPP session of the pppd stand-in runs, i.e. while /var/run/ppp0.pid exists).

Replies go out in one write as "\r\n<lines>\r\n\r\nOK\r\n"; unsolicited reports (+CMTI, RING/+CLIP,
^ORIG/^CONF/^CONN/^CEND, +CUSD, ^STIN, ^DSFLOWRPT) are written alone, never glued to a reply and never
containing a final result code. 0x1A and a following lone 'z' are ignored outside the SMS prompt.

Control while it runs: a UNIX socket (default /run/modem-standin.sock), one line per connection:
  python3 modem.py --send 'sms +491701234567 Hello there'   store an SMS-DELIVER in SM, send +CMTI
  python3 modem.py --send 'ring +491701234567'              incoming call (RING + +CLIP until ATA/AT+CHUP)
  python3 modem.py --send 'hangup'                          the remote side ends the current call
  python3 modem.py --send 'cusd <text>'                     network-initiated +CUSD report
  python3 modem.py --send 'report [<mr>]'                   status report for a sent SMS, +CDSI
  python3 modem.py --send 'class0 +491701234567 Flash'      class-0 (flash) SMS, not stored: +CMT
  python3 modem.py --send 'set <key> <value>'               e.g. set rssi 9, set pin_state SIM PIN,
                                                            set sim_book_size 5 (SIM phone book capacity)
  python3 modem.py --send 'raw <text>'                      write any unsolicited text to the AT port
  python3 modem.py --send 'stin 0,0'                        SIM toolkit report ^STIN:<type>,<id> (0,0 = main menu)
  python3 modem.py --send 'state'                           JSON of store, phone book, PIN, commands

Run as root (it creates links in /dev); it stays in the foreground until SIGTERM/SIGINT and then
removes its links and the socket.  Python 3 standard library only.
"""

import argparse
import calendar
import collections
import heapq
import json
import os
import pty
import re
import select
import signal
import socket
import sys
import time
import tty

# --------------------------------------------------------------------------------------------
# GSM 03.38 alphabet and PDU helpers
# --------------------------------------------------------------------------------------------

GSM7 = ("@£$¥èéùìòÇ\nØø\rÅåΔ_ΦΓΛΩΠΨΣΘΞ\x1bÆæßÉ !\"#¤%&'()*+,-./0123456789:;<=>?"
        "¡ABCDEFGHIJKLMNOPQRSTUVWXYZÄÖÑÜ§¿abcdefghijklmnopqrstuvwxyzäöñüà")
GSM7_EXT = {0x0A: '\f', 0x14: '^', 0x28: '{', 0x29: '}', 0x2F: '\\', 0x3C: '[', 0x3D: '~',
            0x3E: ']', 0x40: '|', 0x65: '€'}
GSM7_REV = {c: i for i, c in enumerate(GSM7) if i != 0x1B}
GSM7_EXT_REV = {c: i for i, c in GSM7_EXT.items()}
assert len(GSM7) == 128


def gsm7_encode(text):
    """Text -> list of septets, or None when a character is not in the GSM alphabet."""
    out = []
    for ch in text:
        if ch in GSM7_REV:
            out.append(GSM7_REV[ch])
        elif ch in GSM7_EXT_REV:
            out += [0x1B, GSM7_EXT_REV[ch]]
        else:
            return None
    return out


def gsm7_decode(septets):
    out, esc = [], False
    for s in septets:
        if esc:
            out.append(GSM7_EXT.get(s, ' '))
            esc = False
        elif s == 0x1B:
            esc = True
        else:
            out.append(GSM7[s & 0x7F])
    return ''.join(out)


def gsm_bytes_to_text(s):
    """Unpacked GSM bytes (one per character, as the program writes phone book names) -> text."""
    out, esc = [], False
    for c in s:
        o = ord(c)
        if esc:
            out.append(GSM7_EXT.get(o, ' '))
            esc = False
        elif o == 0x1B:
            esc = True
        else:
            out.append(GSM7[o] if o < 128 else c)
    return ''.join(out)


def pack7(septets, fill=0):
    acc, nbits, out = 0, fill, bytearray()
    for s in septets:
        acc |= (s & 0x7F) << nbits
        nbits += 7
        while nbits >= 8:
            out.append(acc & 0xFF)
            acc >>= 8
            nbits -= 8
    if nbits > 0:
        out.append(acc & 0xFF)
    return bytes(out)


def unpack7(data, count, fill=0):
    val = int.from_bytes(data, 'little')
    return [(val >> (fill + 7 * i)) & 0x7F for i in range(count)]


SEMI = {'*': 'A', '#': 'B', 'a': 'C', 'b': 'D', 'c': 'E'}
SEMI_REV = {'A': '*', 'B': '#', 'C': 'a', 'D': 'b', 'E': 'c'}


def swap_digits(digits):
    digits = ''.join(SEMI.get(d, d) for d in digits)
    if len(digits) % 2:
        digits += 'F'
    return ''.join(digits[i + 1] + digits[i] for i in range(0, len(digits), 2))


def unswap_digits(hexstr):
    s = ''.join(hexstr[i + 1] + hexstr[i] for i in range(0, len(hexstr), 2)).upper()
    return ''.join(SEMI_REV.get(c, c) for c in s.rstrip('F'))


def addr_hex(number):
    """TP address field (length in digits, type, value)."""
    if number.startswith('+') and number[1:].isdigit():
        d = number[1:]
        return '%02X91%s' % (len(d), swap_digits(d))
    if re.fullmatch(r'[0-9*#]+', number):
        return '%02X81%s' % (len(number), swap_digits(number))
    septets = (gsm7_encode(number) or gsm7_encode('Unknown'))[:11]
    packed = pack7(septets)
    return '%02XD0%s' % ((len(septets) * 7 + 3) // 4, packed.hex().upper())


def smsc_hex(number):
    if not number:
        return '00'
    t, d = ('91', number[1:]) if number.startswith('+') else ('81', number)
    sw = swap_digits(d)
    return '%02X%s%s' % (1 + len(sw) // 2, t, sw)


def read_addr(b, i):
    n, typ = b[i], b[i + 1]
    nb = (n + 1) // 2
    data = b[i + 2:i + 2 + nb]
    if (typ & 0x70) == 0x50:
        num = gsm7_decode(unpack7(data, n * 4 // 7))
    else:
        num = unswap_digits(data.hex())[:n]
        if (typ & 0x70) == 0x10:
            num = '+' + num
    return num, typ, i + 2 + nb


def scts_hex(t=None, quarters=None):
    if t is None:
        t = time.time()
    lt = time.localtime(t)
    if quarters is None:
        quarters = int(lt.tm_gmtoff // 900)
    else:
        lt = time.gmtime(t + quarters * 900)
    f = [lt.tm_year % 100, lt.tm_mon, lt.tm_mday, lt.tm_hour, lt.tm_min, lt.tm_sec]
    s = ''.join(swap_digits('%02d' % v) for v in f)
    q = abs(quarters)
    return s + '%X%X' % (q % 10, (q // 10) | (8 if quarters < 0 else 0))


def scts_text(b):
    h = b.hex().upper()
    d = [h[i + 1] + h[i] for i in range(0, 12, 2)]
    tz = int(h[13], 16)
    q = (tz & 7) * 10 + int(h[12], 16)
    q = -q if tz & 8 else q
    return '20%s-%s-%s %s:%s:%s%+03d:%02d' % (d[0], d[1], d[2], d[3], d[4], d[5],
                                              int(q / 4), abs(q) % 4 * 15)


def sms_split(text):
    """Parts of a text (7-bit 160/153 septets or UCS2 70/67 characters) and whether UCS2."""
    septets = gsm7_encode(text)
    if septets is not None:
        if len(septets) <= 160:
            return [text], False
        parts, cur, n = [], '', 0
        for ch in text:
            k = len(gsm7_encode(ch))
            if n + k > 153:
                parts.append(cur)
                cur, n = '', 0
            cur += ch
            n += k
        return parts + [cur], False
    if len(text) <= 70:
        return [text], True
    return [text[i:i + 67] for i in range(0, len(text), 67)], True


def user_data(text, ucs2, udh=b''):
    """(DCS, UDL, UD bytes) for a text with an optional user data header (UDHL included)."""
    if not ucs2:
        septets = gsm7_encode(text)
        if udh:
            hs = (len(udh) * 8 + 6) // 7
            return 0x00, hs + len(septets), udh + pack7(septets, hs * 7 - len(udh) * 8)
        return 0x00, len(septets), pack7(septets)
    ud = udh + text.encode('utf-16-be')
    return 0x08, len(ud), ud


def build_deliver(smsc, oa, text, t=None, quarters=None, ucs2=None, udh=b'', dcs_class=0):
    if ucs2 is None:
        ucs2 = gsm7_encode(text) is None
    dcs, udl, ud = user_data(text, ucs2, udh)
    fo = 0x04 | (0x40 if udh else 0)
    return (smsc_hex(smsc) + '%02X' % fo + addr_hex(oa) + '00' + '%02X' % (dcs | dcs_class)
            + scts_hex(t, quarters) + '%02X' % udl + ud.hex()).upper()


def build_submit(smsc, da, text, mr=0):
    ucs2 = gsm7_encode(text) is None
    dcs, udl, ud = user_data(text, ucs2)
    return (smsc_hex(smsc) + '11%02X' % mr + addr_hex(da) + '00' + '%02X' % dcs + 'AA'
            + '%02X' % udl + ud.hex()).upper()


def build_status_report(smsc, mr, ra, sent_t, done_t, st=0):
    return (smsc_hex(smsc) + '06%02X' % (mr & 0xFF) + addr_hex(ra) + scts_hex(sent_t)
            + scts_hex(done_t) + '%02X' % st).upper()


def decode_ud(ud, udl, dcs, udhi):
    if (dcs & 0xC0) == 0x00 or (dcs & 0xC0) == 0x40:
        alphabet = (dcs >> 2) & 3
    elif (dcs & 0xF0) == 0xF0:
        alphabet = 1 if dcs & 0x04 else 0
    elif (dcs & 0xF0) == 0xE0:
        alphabet = 2
    else:
        alphabet = 0
    udh = b''
    if alphabet == 0:
        septets = unpack7(ud, udl)
        if udhi and ud:
            udh = ud[:ud[0] + 1]
            septets = septets[(len(udh) * 8 + 6) // 7:]
        return gsm7_decode(septets), udh
    body = ud[:udl]
    if udhi and body:
        udh = body[:body[0] + 1]
        body = body[len(udh):]
    if alphabet == 2:
        return body.decode('utf-16-be', 'replace'), udh
    return body.hex().upper(), udh


def tpdu_length(pdu):
    return len(pdu) // 2 - 1 - int(pdu[:2], 16)


def parse_pdu(pdu, mo=None):
    """Decode a PDU (with SMSC part) for the JSON state. mo=True reads it as SMS-SUBMIT."""
    r = {'pdu': pdu}
    try:
        b = bytes.fromhex(pdu)
        sl = b[0]
        if sl:
            r['smsc'] = (('+' if b[1] == 0x91 else '') + unswap_digits(b[2:1 + sl].hex()))
        i = 1 + sl
        fo = b[i]
        i += 1
        mti = fo & 3
        if mo is None:
            mo = mti == 1
        if not mo and mti == 2:
            r['type'] = 'status-report'
            r['mr'] = b[i]
            r['number'], _, i = read_addr(b, i + 1)
            r['time'] = scts_text(b[i:i + 7])
            r['done'] = scts_text(b[i + 7:i + 14])
            r['status'] = b[i + 14]
            return r
        if mo:
            r['type'] = 'submit'
            r['mr'] = b[i]
            r['status_report_requested'] = bool(fo & 0x20)
            r['number'], _, i = read_addr(b, i + 1)
            dcs = b[i + 1]
            i += 2 + {0: 0, 2: 1, 1: 7, 3: 7}[(fo >> 3) & 3]
        else:
            r['type'] = 'deliver'
            r['number'], _, i = read_addr(b, i)
            dcs = b[i + 1]
            r['time'] = scts_text(b[i + 2:i + 9])
            i += 9
        udl = b[i]
        r['dcs'] = dcs
        r['text'], udh = decode_ud(b[i + 1:], udl, dcs, fo & 0x40)
        if udh:
            r['udh'] = udh.hex().upper()
    except Exception as e:  # a broken PDU is kept and shown as such
        r['error'] = 'undecodable PDU: %s' % e
    return r


def ussd_pack(text):
    septets = gsm7_encode(text)
    if septets is None:
        return text.encode('utf-16-be').hex().upper(), 72
    if len(septets) % 8 == 7:
        septets = septets + [0x0D]
    return pack7(septets).hex().upper(), 15


def ussd_unpack(s, dcs):
    """The string of AT+CUSD=1,"<s>",<dcs>: packed 7-bit or UCS2 hex, or the plain code."""
    if re.fullmatch(r'(?:[0-9A-Fa-f]{2})+', s):
        data = bytes.fromhex(s)
        try:
            if dcs == 72:
                text = data.decode('utf-16-be')
            else:
                text = gsm7_decode(unpack7(data, len(data) * 8 // 7)).rstrip('\r@')
            if re.fullmatch(r'[0-9*#+]+', text):
                return text
        except Exception:
            pass
    return s


# --------------------------------------------------------------------------------------------
# Modem state
# --------------------------------------------------------------------------------------------

SMSC = '+491710760000'
CMS_TEXT = {302: 'operation not allowed', 304: 'invalid PDU mode parameter', 321: 'invalid memory index',
            322: 'memory full', 500: 'unknown error'}
CME_TEXT = {3: 'operation not allowed', 4: 'operation not supported', 10: 'SIM not inserted',
            11: 'SIM PIN required', 12: 'SIM PUK required', 13: 'SIM failure', 16: 'incorrect password',
            20: 'memory full', 21: 'invalid index', 22: 'not found', 24: 'text string too long',
            26: 'dial string too long', 30: 'no network service', 100: 'unknown'}
STAT_NAMES = {'REC UNREAD': 0, 'REC READ': 1, 'STO UNSENT': 2, 'STO SENT': 3, 'ALL': 4}
USSD_ANSWERS = {
    '*100#': lambda st: 'Your balance is %.2f EUR. Valid until 31.12.2030.' % st.balance,
    '*101#': lambda st: 'Your number is %s.' % st.msisdn,
    '*102#': lambda st: 'Data: 1.5 GB of 5 GB used this month.',
    '*135#': lambda st: 'Your tariff: Test Net Flex. Calls 0.09 EUR/min, SMS 0.09 EUR.',
}
STK_MENUS = {  # (type, id) of AT^STGI -> title and items (index, text)
    (0, 0): ('Test Net Services', [(1, 'Balance'), (2, 'Info services'), (3, 'Redeem voucher')]),
    (6, 2): ('Info services', [(1, 'News'), (2, 'Weather')]),
}
STK_INFO = {1: 'News: Test Net now covers the whole country.', 2: 'Weather: sunny, 21 C.'}
NETWORKS = [  # status, long, short, numeric, act
    (2, 'Test Net', 'TestNet', '26201', 2),
    (1, 'Other Mobile', 'OtherMob', '26202', 2),
    (3, 'Third Net', 'Third', '26203', 0),
]
HOUR = 3600.0


class State:
    def __init__(self, args):
        self.sim_present = not args.no_sim
        self.pin_enabled = args.pin
        self.pin_state = 'SIM PIN' if args.pin else 'READY'
        self.pin, self.puk = '1234', '12345678'
        self.pin_tries, self.puk_tries = 3, 10
        self.imei, self.imsi = '356789012345678', '262011234567890'
        self.model, self.manufacturer = args.model, 'Modem stand-in'
        self.firmware, self.hardware, self.serial = '11.608.12.02.00', 'CH1MS3GM', 'MS3G1234567890'
        self.iccid = '89490200001234567890'
        self.msisdn = '+491709999999'
        self.cfun = 1
        self.cmee = 1
        self.rssi = 20
        self.roam = 0
        self.cops_mode, self.cops_format, self.oper = 0, 0, '26201'
        self.syscfg = ['2', '0', '3FFFFFFF', '1', '2']
        self.creg_n = 0
        self.cnmi = '2,1,0,2,0'
        self.cmgf = 0
        self.csca = SMSC
        self.cpms = ['SM', 'SM', 'SM']
        self.sms = {'SM': {'capacity': 50, 'msgs': {}}, 'ME': {'capacity': 100, 'msgs': {}}}
        self.next_mr = 12
        self.sent = []
        self.cpbs = 'SM'
        self.books = {'SM': {'capacity': 250, 'entries': {}}, 'ME': {'capacity': 500, 'entries': {}}}
        self.num_len, self.name_len = 40, 20
        self.balance = 10.0
        self.ussd_delay = args.ussd_delay
        self.ussd_log = []
        self.stk_text = ''  # text of the pending Display Text (^STIN:1)
        self.stk_log = []
        self.cardlock = {'status': 1 if args.simlock else 2, 'tries': 10, 'code': '12345678',
                         'operator': '26201'}
        self.call = None
        self.clvl, self.cmut = 3, 0
        self.cvoice = None  # 'set cvoice 0|1': answer ^CVOICE with one voice mode (0 = PC voice)
        self.apn = ''
        self.cgatt = 1
        self.ppp_up = False
        self.flow = {'last_time': 0, 'last_tx': 0, 'last_rx': 0, 'total_time': 0, 'total_tx': 0,
                     'total_rx': 0, 'tx_rate': 0, 'rx_rate': 0}
        self.flowrpt = not args.no_flowrpt
        self.commands = collections.deque(maxlen=100)
        self.events = collections.deque(maxlen=50)
        self.preload()

    def preload(self):
        t0 = calendar.timegm((2024, 5, 1, 7, 30, 0))  # shown as 09:30 +02:00
        sm = self.sms['SM']['msgs']
        sm[0] = {'stat': 1, 'pdu': build_deliver(SMSC, '+491701234567',
                 'Welcome to Test Net. Your balance is 10.00 EUR.', t0, 8)}
        sm[1] = {'stat': 0, 'pdu': build_deliver(SMSC, '+4915112345678',
                 'Treffen morgen um 10 Uhr? Grüße, Anna', t0 + 2 * HOUR, 8)}
        sm[2] = {'stat': 0, 'pdu': build_deliver(SMSC, '+8613800138000',
                 '你好，这是一条测试短信。', t0 - HOUR, 32)}
        sm[3] = {'stat': 3, 'pdu': build_submit(SMSC, '+491709876543', 'See you soon', 0)}
        sm[4] = {'stat': 2, 'pdu': build_submit(SMSC, '+491709876543', 'Draft: call me back', 0)}
        self.sms['ME']['msgs'][0] = {'stat': 1, 'pdu': build_deliver(
            SMSC, '+491702222222', 'This message is kept in the device memory.', t0 - 24 * HOUR, 8)}
        sm_book = self.books['SM']['entries']
        sm_book[1] = {'number': '+491701111111', 'type': 145, 'name': 'Alice Miller', 'coding': 0}
        sm_book[2] = {'number': '030123456', 'type': 129, 'name': 'Bob Schulz', 'coding': 0}
        sm_book[3] = {'number': '+4917622223333', 'type': 145, 'name': 'Jürgen Groß', 'coding': 1}
        sm_book[5] = {'number': '+491713300', 'type': 145, 'name': 'Mailbox', 'coding': 0}
        self.books['ME']['entries'][1] = {'number': '+4940123456', 'type': 145, 'name': 'Office',
                                          'coding': 0}

    def sim_ready(self):
        return self.sim_present and self.pin_state == 'READY'

    def registered(self):
        return self.sim_ready() and self.cfun == 1

    def free_index(self, mem):
        store = self.sms[mem]
        for i in range(store['capacity']):
            if i not in store['msgs']:
                return i
        return None

    def as_json(self):
        def book(b):
            return {'capacity': b['capacity'],
                    'entries': [dict(index=i, **e) for i, e in sorted(b['entries'].items())]}

        def store(mem):
            s = self.sms[mem]
            return {'capacity': s['capacity'],
                    'messages': [dict(parse_pdu(m['pdu'], m['stat'] in (2, 3)), index=i, stat=m['stat'])
                                 for i, m in sorted(s['msgs'].items())]}
        call = None
        if self.call:
            call = {k: v for k, v in self.call.items() if k != 'timers'}
        return {
            'sim': {'present': self.sim_present, 'pin_enabled': self.pin_enabled, 'pin_state': self.pin_state,
                    'pin': self.pin, 'puk': self.puk, 'pin_tries': self.pin_tries, 'puk_tries': self.puk_tries,
                    'imsi': self.imsi, 'iccid': self.iccid, 'msisdn': self.msisdn},
            'device': {'model': self.model, 'manufacturer': self.manufacturer, 'firmware': self.firmware,
                       'hardware': self.hardware, 'serial': self.serial, 'imei': self.imei, 'cfun': self.cfun,
                       'cmee': self.cmee},
            'network': {'registered': self.registered(), 'operator': self.oper, 'cops_mode': self.cops_mode,
                        'cops_format': self.cops_format, 'rssi': self.rssi, 'syscfg': ','.join(self.syscfg),
                        'apn': self.apn, 'ppp_up': self.ppp_up},
            'traffic': dict(self.flow),
            'sms': {'cpms': self.cpms, 'csca': self.csca, 'cnmi': self.cnmi, 'cmgf': self.cmgf,
                    'SM': store('SM'), 'ME': store('ME'), 'sent': self.sent},
            'phonebook': {'cpbs': self.cpbs, 'num_len': self.num_len, 'name_len': self.name_len,
                          'SM': book(self.books['SM']), 'ME': book(self.books['ME'])},
            'ussd': {'balance': self.balance, 'log': self.ussd_log[-20:]},
            'stk': {'log': self.stk_log[-20:]},
            'cardlock': dict(self.cardlock),
            'call': call, 'volume': self.clvl, 'mute': self.cmut,
            'events': list(self.events),
            'last_commands': list(self.commands),
        }


# --------------------------------------------------------------------------------------------
# Ports and the event loop
# --------------------------------------------------------------------------------------------

class Port:
    """One pty whose slave is linked at `link`."""

    def __init__(self, name, link):
        self.name, self.link = name, link
        self.master, slave = pty.openpty()
        self.slave_path = os.ttyname(slave)
        tty.setraw(slave)  # settings stay while the master is open, also for later opens
        os.close(slave)
        os.set_blocking(self.master, False)
        self.open = False
        self.echo = True
        self.rx = bytearray()
        self.skip_z = False
        self.prompt = None  # (kind, length, stat, started) while waiting for a PDU
        self.data_mode = False
        self.out = collections.deque()  # (kind, bytes): 'reply' or 'urc'
        self.last_rx = self.last_reply = self.last_urc = 0.0

    def make_link(self):
        # A plain create (not a rename) so that a program watching /dev sees the device appear.
        if os.path.lexists(self.link):
            if not os.path.islink(self.link):
                raise SystemExit('%s exists and is not a link; refusing to replace it' % self.link)
            os.unlink(self.link)
        os.symlink(self.slave_path, self.link)

    def remove_link(self):
        try:
            if os.path.islink(self.link) and os.readlink(self.link) == self.slave_path:
                os.unlink(self.link)
        except OSError:
            pass


class Modem:
    def __init__(self, args):
        self.args = args
        self.st = State(args)
        self.pcui = Port('pcui', args.pcui)
        self.data = Port('modem', args.modem)
        self.ports = [self.pcui, self.data]
        self.timers = []
        self.seq = 0
        self.running = True
        self.poll = select.poll()
        self.sock = None
        self.tick = 0

    # ---- infrastructure ----------------------------------------------------------------------

    def log(self, msg):
        if not self.args.quiet:
            sys.stderr.write('%s %s\n' % (time.strftime('%H:%M:%S'), msg))
            sys.stderr.flush()

    def event(self, msg):
        self.st.events.append({'t': round(time.time(), 3), 'event': msg})
        self.log('* ' + msg)

    def at(self, delay, fn, *a):
        self.seq += 1
        heapq.heappush(self.timers, (time.time() + delay, self.seq, fn, a))
        return self.seq

    def cancel(self, ids):
        ids = set(ids)
        self.timers = [t for t in self.timers if t[1] not in ids]
        heapq.heapify(self.timers)

    def reply(self, port, text):
        port.out.append(('reply', text.encode('latin-1', 'replace')))

    def urc(self, text, port=None):
        """Queue an unsolicited report; it is written alone when the port is quiet."""
        port = port or self.pcui
        if not port.open:
            self.log('%s: dropped report (port closed): %s' % (port.name, text.strip()))
            return
        port.out.append(('urc', ('\r\n%s\r\n' % text).encode('latin-1', 'replace')))

    def pump(self, port, now):
        while port.out and port.open:
            kind, data = port.out[0]
            if kind == 'reply':
                if now - port.last_urc < 0.15:  # keep apart from a report just written
                    return
            else:
                pending = bytes(port.rx).strip(b'\x00\r\n z')
                if (now - port.last_reply < 0.3 or now - port.last_urc < 0.3 or now - port.last_rx < 0.2
                        or port.prompt or (pending and now - port.last_rx < 2.0)):
                    return
            try:
                n = os.write(port.master, data)
            except BlockingIOError:
                return
            except OSError:
                port.out.clear()
                return
            if n < len(data):  # pty buffer full: the rest follows when there is room
                port.out[0] = (kind, data[n:])
                return
            port.out.popleft()
            if kind == 'reply':
                port.last_reply = now
            else:
                port.last_urc = now
                self.log('%s -> %s' % (port.name, data.decode('latin-1').strip()))
                return  # one report per pump round, so reports are not glued together

    def check_open(self, port):
        p = select.poll()
        p.register(port.master, select.POLLIN)
        ev = p.poll(0)
        hup = any(e & select.POLLHUP for _, e in ev)
        readable = any(e & select.POLLIN for _, e in ev)
        if readable:
            self.read_port(port)
        if hup == port.open:  # state changed
            port.open = not hup
            if port.open:
                self.event('%s port opened' % port.name)
                self.poll.register(port.master, select.POLLIN)
            else:
                self.event('%s port closed' % port.name)
                try:
                    self.poll.unregister(port.master)
                except KeyError:
                    pass
                port.rx.clear()
                port.out.clear()
                port.prompt = None
                port.skip_z = False
                if port.data_mode:
                    port.data_mode = False
                    self.event('data call ended (port closed)')

    def read_port(self, port):
        try:
            chunk = os.read(port.master, 65536)
        except (BlockingIOError, InterruptedError):
            return
        except OSError:  # EIO: slave closed
            return
        if chunk:
            port.last_rx = time.time()
            self.feed(port, chunk)

    # ---- byte stream -> command lines --------------------------------------------------------

    def feed(self, port, chunk):
        if port.data_mode:
            tail = (bytes(port.rx) + chunk)[-3:]
            port.rx = bytearray(tail)
            if tail == b'+++':
                port.rx.clear()
                port.data_mode = False
                self.at(1.0, self.reply, port, '\r\nOK\r\n')
                self.event('data port escaped to command mode')
            return
        for c in chunk:
            if port.skip_z:
                port.skip_z = False
                if c == ord('z'):
                    continue
            if port.prompt:
                if c == 0x1A:
                    payload = bytes(port.rx).decode('latin-1').strip('\x00\r\n ')
                    port.rx.clear()
                    port.skip_z = True
                    if payload:
                        self.prompt_done(port, payload)
                    continue
                if c == 0x1B:
                    port.rx.clear()
                    port.prompt = None
                    self.reply(port, '\r\nOK\r\n')
                    continue
                if c == 0x0D:
                    text = bytes(port.rx).decode('latin-1').strip('\x00\r\n ')
                    if text[:2].upper() == 'AT':  # the program gave up on the prompt
                        port.prompt = None
                        port.rx.clear()
                        self.line(port, text)
                    continue
                port.rx.append(c)
                continue
            if c == 0x1A:
                port.rx.clear()
                port.skip_z = True
            elif c == 0x0D:
                raw = bytes(port.rx).decode('latin-1')
                port.rx.clear()
                m = re.search(r'[Aa][Tt]', raw)
                if m:
                    self.line(port, raw[m.start():])
            elif c == 0x0A and not port.rx:
                continue
            else:
                port.rx.append(c)
                if len(port.rx) > 8192:
                    del port.rx[:4096]

    def line(self, port, text):
        try:
            out = self.command(port, text)
        except Exception as e:  # never leave the program without an answer
            self.log('%s: error in %r: %r' % (port.name, text, e))
            out = '\r\nERROR\r\n'
        if out is None:
            return
        summary = ' | '.join(l for l in out.split('\r\n') if l)
        self.st.commands.append({'t': round(time.time(), 3), 'port': port.name, 'cmd': text, 'reply': summary})
        self.log('%s <- %s   -> %s' % (port.name, text, summary))
        if port.echo:  # the echo goes out in the same write as the reply
            out = text + '\r' + out
        self.reply(port, out)

    # ---- AT command interpreter --------------------------------------------------------------

    @staticmethod
    def split_args(s):
        args, cur, q, quoted = [], '', False, False
        for ch in s:
            if ch == '"':
                q = not q
                quoted = True
            elif ch == ',' and not q:
                args.append((cur, quoted))
                cur, quoted = '', False
            else:
                cur += ch
        args.append((cur, quoted))
        return [a for a, _ in args] if s != '' else []

    def ok(self, *lines):
        lines = [l for l in lines if l is not None]
        return ('\r\n' + '\r\n'.join(lines) + '\r\n' if lines else '') + '\r\nOK\r\n'

    def cme(self, n):
        if self.st.cmee == 0:
            return '\r\nERROR\r\n'
        return '\r\n+CME ERROR: %s\r\n' % (CME_TEXT.get(n, n) if self.st.cmee == 2 else n)

    def cms(self, n):
        if self.st.cmee == 0:
            return '\r\nERROR\r\n'
        return '\r\n+CMS ERROR: %s\r\n' % (CMS_TEXT.get(n, n) if self.st.cmee == 2 else n)

    def sim_error(self):
        """None when the SIM can be used, else the error reply."""
        st = self.st
        if not st.sim_present:
            return self.cme(10)
        if st.pin_state == 'SIM PIN':
            return self.cme(11)
        if st.pin_state == 'SIM PUK':
            return self.cme(12) if st.puk_tries > 0 else self.cme(13)
        return None

    def command(self, port, text):
        body, q = [], False
        for ch in text[2:]:
            if ch == '"':
                q = not q
            if ch in ' \t' and not q:
                continue
            body.append(ch)
        body = ''.join(body)
        if body == '':
            return self.ok()
        if body.upper().startswith('+CDV'):  # CDMA style voice dial
            return self.dial(port, body[4:].strip('"') + ';')
        if body[0] in '+^':
            m = re.match(r'([+^][A-Za-z0-9]+)(.*)$', body)
            if not m:
                return self.ok()
            name, rest = m.group(1).upper(), m.group(2)
            if rest == '?':
                mode, args = 'read', []
            elif rest == '=?':
                mode, args = 'test', []
            elif rest.startswith('='):
                mode, args = 'set', self.split_args(rest[1:])
            else:
                mode, args = 'exec', self.split_args(rest) if rest else []
            handler = getattr(self, 'c_' + ('P_' if name[0] == '+' else 'H_') + name[1:], None)
            if handler is None:
                return self.ok()
            return handler(port, mode, args, rest)
        return self.basic(port, body)

    def basic(self, port, body):
        up = body.upper()
        if up.startswith('D'):
            return self.dial(port, body[1:])
        if up in ('A', 'A;'):
            return self.answer(port)
        if up.startswith('H'):
            return self.hangup(port, 'ATH')
        if up.startswith('I'):
            return self.ok('Manufacturer: %s' % self.st.manufacturer, 'Model: %s' % self.st.model,
                           'Revision: %s' % self.st.firmware, 'IMEI: %s' % self.st.imei,
                           '+GCAP: +CGSM,+DS,+ES')
        if up.startswith('Z') or up.startswith('&F'):
            port.echo = True
            return self.ok()
        for m in re.finditer(r'(&?[A-Z])(\d*)', up):
            if m.group(1) == 'E':
                port.echo = m.group(2) != '0'
        return self.ok()

    # ---- identity / general ------------------------------------------------------------------

    def c_P_CGMM(self, port, mode, args, rest):
        return self.ok() if mode == 'test' else self.ok(self.st.model)
    c_P_GMM = c_P_CGMM

    def c_P_CGMI(self, port, mode, args, rest):
        return self.ok() if mode == 'test' else self.ok(self.st.manufacturer)
    c_P_GMI = c_P_CGMI

    def c_P_CGMR(self, port, mode, args, rest):
        return self.ok() if mode == 'test' else self.ok(self.st.firmware)
    c_P_GMR = c_P_CGMR

    def c_P_CGSN(self, port, mode, args, rest):
        return self.ok() if mode == 'test' else self.ok(self.st.imei)
    c_P_GSN = c_P_CGSN

    def c_H_HWVER(self, port, mode, args, rest):
        return self.ok('^HWVER:"%s"' % self.st.hardware)

    def c_H_SN(self, port, mode, args, rest):
        return self.ok('^SN:%s' % self.st.serial)

    def c_P_CIMI(self, port, mode, args, rest):
        return self.sim_error() or self.ok(self.st.imsi)

    def c_P_CNUM(self, port, mode, args, rest):
        return self.sim_error() or self.ok('+CNUM: "","%s",145' % self.st.msisdn)

    def c_P_CRSM(self, port, mode, args, rest):
        err = self.sim_error()
        if err:
            return err
        if args[:2] == ['176', '12258']:
            return self.ok('+CRSM: 144,0,"%s"' % swap_digits(self.st.iccid))
        return self.ok('+CRSM: 106,130')

    def c_H_HS(self, port, mode, args, rest):
        return self.ok('^HS:11111111,0,0,0,60')

    def c_P_CFUN(self, port, mode, args, rest):
        st = self.st
        if mode == 'read':
            return self.ok('+CFUN: %d' % st.cfun)
        if mode == 'test':
            return self.ok('+CFUN: (0,1,4-7),(0-1)')
        if mode == 'set' and args:
            if args[0] in ('0', '1', '4', '5', '7'):
                st.cfun = 1 if args[0] in ('1',) else int(args[0])
                self.event('CFUN=%s' % args[0])
            elif args[0] == '6':  # the device restarts and comes back with the radio on
                st.cfun = 1
                self.event('CFUN=6 (reset requested)')
        return self.ok()

    def c_P_CMEE(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CMEE: %d' % self.st.cmee)
        if mode == 'test':
            return self.ok('+CMEE: (0-2)')
        if args and args[0] in ('0', '1', '2'):
            self.st.cmee = int(args[0])
        return self.ok()

    def c_P_CSCS(self, port, mode, args, rest):
        return self.ok('+CSCS: "IRA"') if mode == 'read' else self.ok()

    # ---- network -----------------------------------------------------------------------------

    def net(self, numeric):
        for n in NETWORKS:
            if n[3] == numeric:
                return n
        return None

    def c_H_SYSINFO(self, port, mode, args, rest):
        st = self.st
        if not st.sim_present:
            return self.ok('^SYSINFO:1,0,0,5,255,,4')
        if st.cfun != 1:
            return self.ok('^SYSINFO:0,0,0,0,1,,0')
        if not st.sim_ready():
            return self.ok('^SYSINFO:1,0,0,5,1,,4')
        gsm = st.syscfg[0] == '13' or (self.net(st.oper) or NETWORKS[0])[4] == 0
        return self.ok('^SYSINFO:2,3,%d,%d,1,,%d' % ((st.roam,) + ((3, 3) if gsm else (5, 4))))

    def c_P_CSQ(self, port, mode, args, rest):
        if mode == 'test':
            return self.ok('+CSQ: (0-31,99),(99)')
        return self.ok('+CSQ: %d,99' % (self.st.rssi if self.st.registered() else 99))

    def c_H_CSNR(self, port, mode, args, rest):
        return self.ok('^CSNR:%d,%d' % (-113 + 2 * self.st.rssi, -8))

    def c_P_COPS(self, port, mode, args, rest):
        st = self.st
        if mode == 'test':
            err = self.sim_error()
            if err:
                return err
            nets = ','.join('(%d,"%s","%s","%s",%d)' % n for n in NETWORKS)
            return self.ok('+COPS: %s,,(0,1,2,3,4),(0,1,2)' % nets)
        if mode == 'read':
            if not st.registered():
                return self.ok('+COPS: %d' % st.cops_mode)
            n = self.net(st.oper)
            name = {0: n[1], 1: n[2], 2: n[3]}[st.cops_format]
            return self.ok('+COPS: %d,%d,"%s",%d' % (st.cops_mode, st.cops_format, name, n[4]))
        if mode == 'set' and args:
            m = args[0]
            if m == '3':
                if len(args) > 1 and args[1] in ('0', '1', '2'):
                    st.cops_format = int(args[1])
                return self.ok()
            if m == '0':
                st.cops_mode, st.oper = 0, NETWORKS[0][3]
                self.event('automatic network selection')
                return self.ok()
            if m in ('1', '4') and len(args) > 2:
                err = self.sim_error()
                if err:
                    return err
                fmt, oper = args[1], args[2]
                n = next((x for x in NETWORKS if oper in (x[1], x[2], x[3])), None)
                if n is None or n[0] == 3:
                    if m == '4':
                        st.cops_mode, st.oper = 0, NETWORKS[0][3]
                        return self.ok()
                    return self.cme(30 if n is None else 3)
                st.cops_mode, st.oper = 1, n[3]
                if fmt in ('0', '1', '2'):
                    st.cops_format = int(fmt)
                self.event('manual network selection %s' % n[3])
                return self.ok()
            if m == '2':
                st.cops_mode = 2
                return self.ok()
        return self.ok()

    def c_P_CREG(self, port, mode, args, rest):
        st = self.st
        if mode == 'read':
            stat = 1 if st.registered() else 0
            if st.creg_n == 2 and stat:
                return self.ok('+CREG: 2,1,"1A2B","00C3D4E5"')
            return self.ok('+CREG: %d,%d' % (st.creg_n, stat))
        if mode == 'set' and args and args[0] in ('0', '1', '2'):
            st.creg_n = int(args[0])
        return self.ok()

    def c_P_CGREG(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CGREG: 0,%d' % (1 if self.st.registered() else 0))
        return self.ok()

    def c_P_CGATT(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CGATT: %d' % self.st.cgatt)
        if mode == 'set' and args and args[0] in ('0', '1'):
            self.st.cgatt = int(args[0])
        return self.ok()

    def c_P_CGACT(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CGACT: 1,%d' % (1 if self.st.ppp_up else 0))
        return self.ok()

    def c_P_CGDCONT(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CGDCONT: 1,"IP","%s","0.0.0.0",0,0' % self.st.apn)
        if mode == 'set' and len(args) > 2:
            self.st.apn = args[2]
        return self.ok()

    def c_H_SYSCFG(self, port, mode, args, rest):
        st = self.st
        if mode == 'read':
            return self.ok('^SYSCFG:%s' % ','.join(st.syscfg))
        if mode == 'test':
            return self.ok('^SYSCFG:(2,13,14,16),(0-3),((80000,"GSM1800"),(400380,"GSM900/WCDMA900"),'
                           '(3FFFFFFF,"All bands"),(40000000,"No change")),(0-2),(0-4)')
        if mode == 'set' and len(args) >= 5:
            keep = ['16', '3', '40000000', '2', '4']
            valid = [('2', '13', '14', '16'), ('0', '1', '2', '3'), None, ('0', '1', '2'), ('0', '1', '2', '3', '4')]
            for i in range(5):
                v = args[i].upper()
                if (valid[i] and v not in valid[i]) or (i == 2 and not re.fullmatch(r'[0-9A-F]+', v)):
                    return self.cme(3)
                if v != keep[i]:
                    st.syscfg[i] = v
            self.event('SYSCFG=%s' % ','.join(st.syscfg))
            return self.ok()
        return self.ok()

    def c_H_SPN(self, port, mode, args, rest):
        err = self.sim_error()
        if err:
            return err
        return self.ok('^SPN:1,0,Test Net')

    def c_H_PNN(self, port, mode, args, rest):
        return self.sim_error() or self.cme(100)  # the SIM has no EF-PNN
    c_H_OPL = c_H_PNN

    def c_H_DIALMODE(self, port, mode, args, rest):
        return self.ok('^DIALMODE:0') if mode == 'read' else self.ok()

    def c_H_CARDLOCK(self, port, mode, args, rest):
        lock = self.st.cardlock
        if mode == 'read':  # status 1 = code needed, 2 = unlocked, 3 = locked for ever
            return self.ok('^CARDLOCK: %d,%d,%s' % (lock['status'], lock['tries'],
                                                    '0' if lock['status'] == 2 else lock['operator']))
        if mode != 'set' or not args:
            return self.ok()
        if lock['status'] != 1:
            return self.cme(3)
        if args[0] == lock['code']:
            lock['status'] = 2
            self.event('SIM lock: unlocked')
            return self.ok()
        lock['tries'] -= 1
        if lock['tries'] <= 0:
            lock['tries'], lock['status'] = 0, 3
            self.event('SIM lock: locked for ever')
        return self.cme(16)

    def c_H_CVOICE(self, port, mode, args, rest):
        if mode in ('test', 'read'):
            return self.ok('^CVOICE: (0-1)' if self.st.cvoice is None else '^CVOICE:%d' % self.st.cvoice)
        return self.ok()

    # ---- PIN / PUK ---------------------------------------------------------------------------

    def wrong_pin(self):
        st = self.st
        st.pin_tries -= 1
        if st.pin_tries <= 0:
            st.pin_tries = 0
            st.pin_state = 'SIM PUK'
            self.event('PIN blocked, PUK required')
        return self.cme(16)

    def c_P_CPIN(self, port, mode, args, rest):
        st = self.st
        if mode == 'test':
            return self.ok()
        if not st.sim_present:
            return self.cme(10)
        if mode == 'read':
            if st.pin_state == 'SIM PUK' and st.puk_tries <= 0:
                return self.cme(13)
            return self.ok('+CPIN: %s' % st.pin_state)
        if mode != 'set' or not args:
            return self.cme(3)
        if st.pin_state == 'READY':
            return self.cme(3)
        if st.pin_state == 'SIM PIN':
            if args[0] == st.pin:
                st.pin_state, st.pin_tries = 'READY', 3
                self.event('PIN verified')
                return self.ok()
            return self.wrong_pin()
        # SIM PUK
        if st.puk_tries <= 0:
            return self.cme(13)
        if len(args) < 2:
            return self.cme(12)
        if args[0] == st.puk and re.fullmatch(r'\d{4,8}', args[1]):
            st.pin, st.pin_state, st.pin_tries, st.puk_tries = args[1], 'READY', 3, 10
            self.event('PUK verified, new PIN set')
            return self.ok()
        st.puk_tries -= 1
        if st.puk_tries <= 0:
            self.event('PUK blocked, SIM unusable')
        return self.cme(16)

    def c_H_CPIN(self, port, mode, args, rest):
        st = self.st
        if mode == 'read':
            if not st.sim_present:
                return self.cme(10)
            if st.pin_state == 'SIM PUK' and st.puk_tries <= 0:
                return self.cme(13)
            times = {'READY': '', 'SIM PIN': st.pin_tries, 'SIM PUK': st.puk_tries}[st.pin_state]
            return self.ok('^CPIN: %s,%s,%d,%d,10,3' % (st.pin_state, times, st.puk_tries, st.pin_tries))
        return self.c_P_CPIN(port, mode, args, rest)

    def c_P_CLCK(self, port, mode, args, rest):
        st = self.st
        if mode == 'test':
            return self.ok('+CLCK: ("SC","AO","OI","OX","AI","IR","AB","AG","AC","PN")')
        if mode != 'set' or len(args) < 2:
            return self.cme(3)
        fac, m = args[0].upper(), args[1]
        if fac != 'SC':
            return self.ok('+CLCK: 0') if m == '2' else self.ok()
        err = self.sim_error()
        if err:
            return err
        if m == '2':
            return self.ok('+CLCK: %d' % (1 if st.pin_enabled else 0))
        if m in ('0', '1') and len(args) > 2:
            if args[2] != st.pin:
                return self.wrong_pin()
            st.pin_enabled, st.pin_tries = m == '1', 3
            self.event('PIN check %s' % ('enabled' if st.pin_enabled else 'disabled'))
            return self.ok()
        return self.cme(3)

    def c_P_CPWD(self, port, mode, args, rest):
        st = self.st
        if mode == 'test':
            return self.ok('+CPWD: ("P2",8),("SC",8),("AO",4),("OI",4),("OX",4),("AI",4),("IR",4),'
                           '("AB",4),("AG",4),("AC",4)')
        if mode != 'set' or len(args) < 3:
            return self.cme(3)
        if args[0].upper() != 'SC':
            return self.ok()
        err = self.sim_error()
        if err:
            return err
        if not st.pin_enabled:
            return self.cme(3)
        if args[1] != st.pin:
            return self.wrong_pin()
        if not re.fullmatch(r'\d{4,8}', args[2]):
            return self.cme(3)
        st.pin, st.pin_tries = args[2], 3
        self.event('PIN changed')
        return self.ok()

    # ---- SMS ---------------------------------------------------------------------------------

    def c_P_CMGF(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CMGF: %d' % self.st.cmgf)
        if mode == 'test':
            return self.ok('+CMGF: (0-1)')
        if args and args[0] in ('0', '1'):
            self.st.cmgf = int(args[0])
        return self.ok()

    def c_P_CNMI(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CNMI: %s' % self.st.cnmi)
        if mode == 'test':
            return self.ok('+CNMI: (0-2),(0-3),(0,2),(0-2),(0,1)')
        if args:
            self.st.cnmi = ','.join(args)
        return self.ok()

    def c_P_CSMS(self, port, mode, args, rest):
        return self.ok('+CSMS: 0,1,1,1') if mode in ('read', 'set') else self.ok('+CSMS: (0)')

    def c_P_CSMP(self, port, mode, args, rest):
        return self.ok('+CSMP: 17,167,0,0') if mode == 'read' else self.ok()

    def c_P_CGSMS(self, port, mode, args, rest):
        return self.ok('+CGSMS: 1') if mode == 'read' else self.ok()

    def c_P_CSCA(self, port, mode, args, rest):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        if mode == 'read':
            return self.ok('+CSCA: "%s",%d' % (st.csca, 145 if st.csca.startswith('+') else 129))
        if mode == 'set' and args:
            if not re.fullmatch(r'\+?[0-9]{1,20}', args[0]):
                return self.cms(304)
            st.csca = args[0]
            self.event('SMS centre set to %s' % st.csca)
        return self.ok()

    def usage(self, mem):
        s = self.st.sms[mem]
        return '%d,%d' % (len(s['msgs']), s['capacity'])

    def c_P_CPMS(self, port, mode, args, rest):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        if mode == 'test':
            return self.ok('+CPMS: ("SM","ME"),("SM","ME"),("SM","ME")')
        if mode == 'read':
            return self.ok('+CPMS: ' + ','.join('"%s",%s' % (m, self.usage(m)) for m in st.cpms))
        if mode == 'set' and args:
            mems = [a.upper() for a in args[:3]]
            if any(m not in st.sms for m in mems):
                return self.cms(302)
            st.cpms[:len(mems)] = mems
            return self.ok('+CPMS: ' + ','.join(self.usage(m) for m in st.cpms))
        return self.ok()

    def c_P_CMGL(self, port, mode, args, rest):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        if mode == 'test':
            return self.ok('+CMGL: (0-4)')
        want = args[0].upper() if args else '0'
        want = STAT_NAMES.get(want, want)
        try:
            want = int(want)
        except ValueError:
            return self.cms(302)
        lines = []
        for i, m in sorted(st.sms[st.cpms[0]]['msgs'].items()):
            if want == 4 or m['stat'] == want:
                lines += ['+CMGL: %d,%d,,%d' % (i, m['stat'], tpdu_length(m['pdu'])), m['pdu']]
                if m['stat'] == 0:
                    m['stat'] = 1
        return self.ok(*lines)

    def c_P_CMGR(self, port, mode, args, rest):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        if mode != 'set' or not args or not args[0].isdigit():
            return self.ok() if mode == 'test' else self.cms(321)
        m = st.sms[st.cpms[0]]['msgs'].get(int(args[0]))
        if m is None:
            return self.cms(321)
        out = self.ok('+CMGR: %d,,%d' % (m['stat'], tpdu_length(m['pdu'])), m['pdu'])
        if m['stat'] == 0:
            m['stat'] = 1
        return out

    def c_P_CMGD(self, port, mode, args, rest):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        store = st.sms[st.cpms[0]]
        if mode == 'test':
            return self.ok('+CMGD: (%s),(0-4)' % ','.join(str(i) for i in sorted(store['msgs'])))
        if mode != 'set' or not args or not args[0].isdigit():
            return self.cms(321)
        index, flag = int(args[0]), int(args[1]) if len(args) > 1 and args[1].isdigit() else 0
        if flag == 0:
            if index >= store['capacity']:
                return self.cms(321)
            if store['msgs'].pop(index, None) is not None:
                self.event('SMS %s/%d deleted' % (st.cpms[0], index))
            return self.ok()
        drop = {1: (1,), 2: (1, 3), 3: (1, 2, 3), 4: (0, 1, 2, 3)}.get(flag, ())
        for i in [i for i, m in store['msgs'].items() if m['stat'] in drop]:
            del store['msgs'][i]
        self.event('SMS %s deleted with flag %d' % (st.cpms[0], flag))
        return self.ok()

    def c_P_CMGS(self, port, mode, args, rest):
        if mode == 'test':
            return self.ok()
        err = self.sim_error()
        if err:
            return err
        if mode != 'set' or not args or not args[0].isdigit():
            return self.cms(304)
        port.prompt = ('CMGS', int(args[0]), None, time.time())
        return '\r\n> '

    def c_P_CMGW(self, port, mode, args, rest):
        if mode == 'test':
            return self.ok()
        err = self.sim_error()
        if err:
            return err
        if mode != 'set' or not args or not args[0].isdigit():
            return self.cms(304)
        stat = int(args[1]) if len(args) > 1 and args[1] in ('0', '1', '2', '3') else 2
        port.prompt = ('CMGW', int(args[0]), stat, time.time())
        return '\r\n> '

    def c_P_CMSS(self, port, mode, args, rest):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        m = st.sms[st.cpms[1]]['msgs'].get(int(args[0])) if args and args[0].isdigit() else None
        if m is None:
            return self.cms(321)
        mr = self.record_sent(m['pdu'], None, 'CMSS')
        m['stat'] = 3
        return self.ok('+CMSS: %d' % mr)

    def record_sent(self, pdu, length, how):
        st = self.st
        mr = st.next_mr
        st.next_mr = (st.next_mr + 1) % 256
        info = parse_pdu(pdu, mo=True)
        info.update({'via': how, 'mr': mr, 't': round(time.time(), 3)})
        if length is not None and info.get('error') is None:
            have = tpdu_length(pdu)
            if have != length:
                info['warning'] = 'AT+CMGS length %d, TPDU has %d octets' % (length, have)
        st.sent.append(info)
        del st.sent[:-50]
        self.event('SMS sent to %s: %r' % (info.get('number'), info.get('text')))
        return mr

    def prompt_done(self, port, payload):
        kind, length, stat, _ = port.prompt
        port.prompt = None
        st = self.st
        pdu = re.sub(r'\s', '', payload).upper()
        if not re.fullmatch(r'(?:[0-9A-F]{2})+', pdu):
            self.log('%s: bad PDU %r' % (port.name, payload))
            self.reply(port, self.cms(304))
            return
        if len(pdu) // 2 == length:  # sent without an SMSC part: add the empty one
            pdu = '00' + pdu
        if kind == 'CMGS':
            mr = self.record_sent(pdu, length, 'CMGS')
            out = self.ok('+CMGS: %d' % mr)
        else:
            mem = st.cpms[1]
            i = st.free_index(mem)
            if i is None:
                out = self.cms(322)
            else:
                st.sms[mem]['msgs'][i] = {'stat': stat, 'pdu': pdu}
                self.event('SMS written to %s/%d (stat %d)' % (mem, i, stat))
                out = self.ok('+CMGW: %d' % i)
        self.st.commands.append({'t': round(time.time(), 3), 'port': port.name, 'cmd': '<PDU %s>' % kind,
                                 'reply': ' | '.join(l for l in out.split('\r\n') if l)})
        self.log('%s <- <PDU %d octets>   -> %s' % (port.name, len(pdu) // 2,
                                                    ' | '.join(l for l in out.split('\r\n') if l)))
        self.reply(port, out)

    # ---- phone book --------------------------------------------------------------------------

    def c_P_CPBS(self, port, mode, args, rest):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        if mode == 'test':
            return self.ok('+CPBS: ("SM","ME")')
        if mode == 'read':
            b = st.books[st.cpbs]
            return self.ok('+CPBS: "%s",%d,%d' % (st.cpbs, len(b['entries']), b['capacity']))
        if mode == 'set' and args:
            if args[0].upper() not in st.books:
                return self.cme(3)
            st.cpbs = args[0].upper()
        return self.ok()

    @staticmethod
    def pb_name(e):
        if e.get('raw'):
            return e['raw'], 1
        n = e['name']
        if e['coding'] == 0 and all(32 <= ord(c) < 127 and c != '"' for c in n):
            return n, 0
        return '80' + n.encode('utf-16-be').hex().upper(), 1

    def read_book(self, args, huawei):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        b = st.books[st.cpbs]
        try:
            a = int(args[0])
            z = int(args[1]) if len(args) > 1 and args[1] != '' else a
        except (ValueError, IndexError):
            return self.cme(21)
        if a < 1 or z > b['capacity'] or a > z:
            return self.cme(21)
        lines = []
        for i in range(a, z + 1):
            e = b['entries'].get(i)
            if e:
                name, coding = self.pb_name(e)
                if huawei:
                    lines.append('^CPBR: %d,"%s",%d,"%s",%d' % (i, e['number'], e['type'], name, coding))
                else:
                    lines.append('+CPBR: %d,"%s",%d,"%s"' % (i, e['number'], e['type'], name))
        return self.ok(*lines)

    def c_P_CPBR(self, port, mode, args, rest):
        if mode == 'test':
            return self.sim_error() or self.ok('+CPBR: (1-%d),%d,%d' % (
                self.st.books[self.st.cpbs]['capacity'], self.st.num_len, self.st.name_len))
        return self.read_book(args, False)

    def c_H_CPBR(self, port, mode, args, rest):
        if mode == 'test':
            return self.sim_error() or self.ok('^CPBR: (1-%d),%d,%d' % (
                self.st.books[self.st.cpbs]['capacity'], self.st.num_len, self.st.name_len))
        return self.read_book(args, True)

    def write_book(self, args, huawei):
        st = self.st
        err = self.sim_error()
        if err:
            return err
        b = st.books[st.cpbs]
        if not args:
            return self.cme(3)
        if args[0] != '' and not args[0].isdigit():
            return self.cme(21)
        index = int(args[0]) if args[0] else None
        if len(args) == 1 or (len(args) > 1 and args[1] == '' and len(args) < 4):
            if index is None or not 1 <= index <= b['capacity']:
                return self.cme(21)
            if b['entries'].pop(index, None) is not None:
                self.event('phone book %s/%d deleted' % (st.cpbs, index))
            return self.ok()
        number = args[1]
        typ = int(args[2]) if len(args) > 2 and args[2].isdigit() else (145 if number.startswith('+') else 129)
        name = args[3] if len(args) > 3 else ''
        coding = int(args[4]) if huawei and len(args) > 4 and args[4].isdigit() else 0
        if index is None:
            index = next((i for i in range(1, b['capacity'] + 1) if i not in b['entries']), None)
            if index is None:
                return self.cme(20)
        if not 1 <= index <= b['capacity']:
            return self.cme(21)
        if len(number.lstrip('+')) > st.num_len or not re.fullmatch(r'\+?[0-9*#pPwW]*', number):
            return self.cme(26)
        entry = {'number': number, 'type': typ, 'coding': coding}
        if coding == 1 or name[:2] in ('80', '81', '82') and re.fullmatch(r'(?:[0-9A-Fa-f]{2})+', name):
            if len(name) // 2 > st.name_len:
                return self.cme(24)
            entry['coding'] = 1
            if name[:2] == '80':
                entry['name'] = bytes.fromhex(name[2:]).decode('utf-16-be', 'replace')
            else:
                entry['name'], entry['raw'] = name, name.upper()
        else:
            name = gsm_bytes_to_text(name)
            if len(gsm7_encode(name) or name) > st.name_len:
                return self.cme(24)
            entry['name'] = name
        b['entries'][index] = entry
        self.event('phone book %s/%d written: %s %s' % (st.cpbs, index, entry['name'], number))
        return self.ok()

    def c_P_CPBW(self, port, mode, args, rest):
        if mode == 'test':
            return self.ok('+CPBW: (1-%d),%d,(129,145,161),%d' % (
                self.st.books[self.st.cpbs]['capacity'], self.st.num_len, self.st.name_len))
        return self.write_book(args, False)

    def c_H_CPBW(self, port, mode, args, rest):
        if mode == 'test':
            return self.ok('^CPBW: (1-%d),%d,(129,145,161),%d,(0,1)' % (
                self.st.books[self.st.cpbs]['capacity'], self.st.num_len, self.st.name_len))
        return self.write_book(args, True)

    # ---- SIM toolkit -------------------------------------------------------------------------

    @staticmethod
    def stk_hex(text):
        return text.encode('latin-1').hex().upper()

    def c_H_STGI(self, port, mode, args, rest):
        if mode != 'set' or len(args) < 2:
            return self.ok()
        key = (int(args[0]), int(args[1])) if args[0].isdigit() and args[1].isdigit() else None
        if key in STK_MENUS:  # title line, then one line per item
            title, items = STK_MENUS[key]
            return self.ok('^STGI:0,%d,"%s"' % (len(items), self.stk_hex(title)),
                           *['^STGI:%d,%d,"%s",0' % (i, len(items), self.stk_hex(t)) for i, t in items])
        if key and key[0] == 1:  # Display Text: text, coding 4 (8-bit), 1 = wait for the user
            return self.ok('^STGI:"%s",4,1,0' % self.stk_hex(self.st.stk_text))
        if key and key[0] == 3:  # Get Input: text, coding, input coding 2 (8-bit hex), -, echo, min, max
            return self.ok('^STGI:"%s",4,2,0,1,4,8' % self.stk_hex('Enter the voucher code (4 to 8 digits):'))
        return self.cme(4)

    def c_H_STGR(self, port, mode, args, rest):
        st = self.st
        if mode != 'set' or len(args) < 3:
            return self.ok()
        st.stk_log.append({'t': round(time.time(), 3), 'response': ','.join(args)})
        stin = '99,0'  # end of the proactive session: back to the main menu
        t, action = args[0], args[2]
        sel = args[3] if len(args) > 3 else ''
        if t == '0' and action == '1':  # main menu item chosen
            if sel == '1':
                st.stk_text, stin = 'Your balance is %.2f EUR.' % st.balance, '1,1'
            elif sel == '2':
                stin = '6,2'
            elif sel == '3':
                stin = '3,3'
        elif t == '6' and action == '1' and sel.isdigit() and int(sel) in STK_INFO:
            st.stk_text, stin = STK_INFO[int(sel)], '1,2'
        elif t == '3' and action == '1':  # the input comes as hex of its characters
            try:
                code = bytes.fromhex(sel).decode('latin-1')
            except ValueError:
                code = ''
            if re.fullmatch(r'\d{4,8}', code):
                st.balance += 5.0
                st.stk_text = 'Voucher %s redeemed. Your new balance is %.2f EUR.' % (code, st.balance)
            else:
                st.stk_text = 'Voucher %s is not valid.' % code
            stin = '1,4'
        self.event('STK response %s -> ^STIN:%s' % (','.join(args), stin))
        self.at(0.3, self.urc, '^STIN:' + stin)
        return self.ok()

    # ---- USSD --------------------------------------------------------------------------------

    def c_P_CUSD(self, port, mode, args, rest):
        st = self.st
        if mode == 'read':
            return self.ok('+CUSD: 1')
        if mode == 'test':
            return self.ok('+CUSD: (0-2)')
        if mode != 'set' or not args:
            return self.ok()
        if args[0] == '2' or len(args) < 2:
            return self.ok()
        err = self.sim_error()
        if err:
            return err
        if not st.registered():
            return self.cme(30)
        dcs = int(args[2]) if len(args) > 2 and args[2].isdigit() else 15
        code = ussd_unpack(args[1], dcs)
        if code in USSD_ANSWERS:
            answer = USSD_ANSWERS[code](st)
        elif re.fullmatch(r'\*104\*\d{4,20}#', code):
            st.balance += 15.0
            answer = 'Recharge successful. Your new balance is %.2f EUR.' % st.balance
        else:
            answer = 'Service %s is not available.' % code
        st.ussd_log.append({'t': round(time.time(), 3), 'request': code, 'sent': args[1], 'answer': answer})
        self.event('USSD %s -> %s' % (code, answer))
        self.at(st.ussd_delay, self.send_cusd, answer)
        return self.ok()

    def send_cusd(self, text, m=0):
        data, dcs = ussd_pack(text)
        self.urc('+CUSD: %d,"%s",%d' % (m, data, dcs))

    # ---- calls -------------------------------------------------------------------------------

    def call_report(self, text, state=None):
        if self.st.call is not None and state:
            self.st.call['state'] = state
            if state == 'active':
                self.st.call['start'] = time.time()
        self.urc(text)

    def dial(self, port, rest):
        st = self.st
        number = rest.strip().strip('"')
        voice = number.endswith(';')
        number = number.rstrip(';').lstrip('TtPp')
        if port is self.data and not voice:  # data call on the modem port
            if not st.registered():
                return '\r\nNO CARRIER\r\n'
            port.data_mode = True
            port.rx.clear()
            self.event('data call %s on the modem port' % number)
            return '\r\nCONNECT 7200000\r\n'
        err = self.sim_error()
        if err:
            return err
        if not st.registered():
            return '\r\nNO CARRIER\r\n'
        if st.call is not None:
            return self.cme(3)
        st.call = {'id': 1, 'dir': 'out', 'number': number, 'state': 'dialing', 'start': None, 'timers': []}
        st.call['timers'] = [self.at(0.4, self.call_report, '^ORIG:1,0', 'dialing'),
                             self.at(1.4, self.call_report, '^CONF:1', 'alerting'),
                             self.at(3.4, self.call_report, '^CONN:1,0', 'active')]
        self.event('outgoing call to %s' % number)
        return self.ok()

    def answer(self, port):
        c = self.st.call
        if c is None or c['dir'] != 'in' or c['state'] != 'incoming':
            return '\r\nNO CARRIER\r\n'
        self.cancel(c['timers'])
        c['timers'] = [self.at(0.3, self.call_report, '^CONN:1,0', 'active')]
        self.event('incoming call answered')
        return self.ok()

    def end_call(self, end_status=104, cause=16, why='ended'):
        c = self.st.call
        if c is None:
            return
        self.cancel(c['timers'])
        dur = int(time.time() - c['start']) if c.get('start') else 0
        self.st.call = None
        self.event('call %s (%ds)' % (why, dur))
        self.at(0.2, self.urc, '^CEND:1,%d,%d,%d' % (dur, end_status, cause))

    def hangup(self, port, how):
        self.end_call(why='hung up by %s' % how)
        return self.ok()

    def c_P_CHUP(self, port, mode, args, rest):
        return self.hangup(port, 'AT+CHUP')
    c_P_CHV = c_P_CHUP

    def c_P_CLCC(self, port, mode, args, rest):
        c = self.st.call
        if c is None or mode == 'test':
            return self.ok()
        stat = {'active': 0, 'dialing': 2, 'alerting': 3, 'incoming': 4}[c['state']]
        return self.ok('+CLCC: 1,%d,%d,0,0,"%s",%d' % (0 if c['dir'] == 'out' else 1, stat, c['number'],
                                                        145 if c['number'].startswith('+') else 129))

    def c_P_CLVL(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CLVL: %d' % self.st.clvl)
        if mode == 'test':
            return self.ok('+CLVL: (0-5)')
        if args and args[0].isdigit() and 0 <= int(args[0]) <= 5:
            self.st.clvl = int(args[0])
            return self.ok()
        return self.cme(3)

    def c_P_CMUT(self, port, mode, args, rest):
        if mode == 'read':
            return self.ok('+CMUT: %d' % self.st.cmut)
        if mode == 'test':
            return self.ok('+CMUT: (0,1)')
        if args and args[0] in ('0', '1'):
            self.st.cmut = int(args[0])
            return self.ok()
        return self.cme(3)

    def c_H_DTMF(self, port, mode, args, rest):
        if mode == 'set' and len(args) > 1:
            self.event('DTMF %s' % args[1])
        return self.ok()

    def ring(self, number, n=0):
        c = self.st.call
        if c is None or c['dir'] != 'in' or c['state'] != 'incoming':
            return
        if n >= 6:
            self.end_call(end_status=104, cause=19, why='not answered')
            return
        self.urc('RING')
        c['timers'] = [self.at(0.4, self.urc, '+CLIP: "%s",%d,,,,0' % (
            number, 145 if number.startswith('+') else 129)), self.at(4.0, self.ring, number, n + 1)]

    # ---- traffic -----------------------------------------------------------------------------

    def c_H_DSFLOWQRY(self, port, mode, args, rest):
        f = self.st.flow
        return self.ok('^DSFLOWQRY:%08X,%016X,%016X,%08X,%016X,%016X' % (
            f['last_time'], f['last_tx'], f['last_rx'], f['total_time'], f['total_tx'], f['total_rx']))

    def c_H_DSFLOWCLR(self, port, mode, args, rest):
        for k in self.st.flow:
            if k not in ('tx_rate', 'rx_rate'):
                self.st.flow[k] = 0
        self.event('traffic counters cleared')
        return '\r\nOK\r\n'

    def traffic_tick(self):
        st, f = self.st, self.st.flow
        up = os.path.exists(self.args.ppp_pid)
        if up and not st.ppp_up:
            f.update(last_time=0, last_tx=0, last_rx=0)
            self.event('PPP session up (%s exists)' % self.args.ppp_pid)
        elif st.ppp_up and not up:
            f.update(tx_rate=0, rx_rate=0)
            self.event('PPP session down')
        st.ppp_up = up
        if up:
            self.tick += 1
            tx = 800 + (self.tick * 377) % 1600
            rx = 12000 + (self.tick * 7919) % 48000
            f['tx_rate'], f['rx_rate'] = tx, rx
            for k, v in (('time', 1), ('tx', tx), ('rx', rx)):
                f['last_' + k] += v
                f['total_' + k] += v
            if st.flowrpt and self.tick % 2 == 0:
                self.urc('^DSFLOWRPT:%08X,%08X,%08X,%016X,%016X,%08X,%08X' % (
                    f['last_time'], tx, rx, f['last_tx'], f['last_rx'], 0x0002EE00, 0x00092400))
        self.at(1.0, self.traffic_tick)

    # ---- control socket ----------------------------------------------------------------------

    def control(self, line):
        parts = line.strip().split(None, 1)
        if not parts:
            return 'ERROR empty command\n'
        cmd, arg = parts[0].lower(), (parts[1] if len(parts) > 1 else '')
        st = self.st
        if cmd == 'state':
            return json.dumps(st.as_json(), ensure_ascii=False, indent=1) + '\n'
        if cmd == 'sms':
            m = re.match(r'(\S+)\s+(.*)$', arg, re.S)
            if not m:
                return 'ERROR usage: sms <number> <text>\n'
            number, text = m.group(1), m.group(2)
            parts, ucs2 = sms_split(text)
            if len(st.sms['SM']['msgs']) + len(parts) > st.sms['SM']['capacity']:
                self.urc('^SMMEMFULL:"SM"')
                return 'ERROR SM store full\n'
            ref = (st.next_mr * 7) % 256
            indexes = []
            for n, part in enumerate(parts, 1):
                udh = bytes([5, 0, 3, ref, len(parts), n]) if len(parts) > 1 else b''
                i = st.free_index('SM')
                st.sms['SM']['msgs'][i] = {'stat': 0, 'pdu': build_deliver(st.csca, number, part, ucs2=ucs2,
                                                                           udh=udh)}
                indexes.append(i)
                self.urc('+CMTI: "SM",%d' % i)
            self.event('SMS from %s stored at SM/%s' % (number, ','.join(map(str, indexes))))
            return 'OK index=%s\n' % ','.join(map(str, indexes))
        if cmd == 'class0':
            m = re.match(r'(\S+)\s+(.*)$', arg, re.S)
            if not m:
                return 'ERROR usage: class0 <number> <text>\n'
            pdu = build_deliver(st.csca, m.group(1), m.group(2), dcs_class=0x10)
            self.urc('+CMT: ,%d\r\n%s' % (tpdu_length(pdu), pdu))
            self.event('class-0 SMS from %s' % m.group(1))
            return 'OK\n'
        if cmd == 'report':
            sent = [s for s in st.sent if not arg or str(s.get('mr')) == arg.strip()]
            if not sent:
                return 'ERROR no sent SMS%s\n' % (' with mr ' + arg if arg else '')
            s = sent[-1]
            i = st.free_index('SM')
            if i is None:
                return 'ERROR SM store full\n'
            pdu = build_status_report(st.csca, s['mr'], s.get('number') or '0', s['t'], time.time())
            st.sms['SM']['msgs'][i] = {'stat': 0, 'pdu': pdu}
            self.urc('+CDSI: "SM",%d' % i)
            self.event('status report for mr %d stored at SM/%d' % (s['mr'], i))
            return 'OK index=%d mr=%d\n' % (i, s['mr'])
        if cmd == 'ring':
            if st.call is not None:
                return 'ERROR a call is in progress\n'
            number = arg.strip() or '+491701234567'
            st.call = {'id': 1, 'dir': 'in', 'number': number, 'state': 'incoming', 'start': None, 'timers': []}
            self.event('incoming call from %s' % number)
            self.ring(number)
            return 'OK\n'
        if cmd == 'hangup':
            if st.call is None:
                return 'ERROR no call\n'
            self.end_call(why='ended by the remote side')
            return 'OK\n'
        if cmd == 'cusd':
            self.send_cusd(arg or 'Hello from Test Net.')
            return 'OK\n'
        if cmd == 'raw':
            self.urc(arg)
            return 'OK\n'
        if cmd == 'stin':
            if not re.fullmatch(r'\d+,\d+', arg.strip()):
                return 'ERROR usage: stin <type>,<id>\n'
            self.urc('^STIN:' + arg.strip())
            return 'OK\n'
        if cmd == 'set':
            m = re.match(r'(\w+)\s+(.*)$', arg)
            if not m:
                return 'ERROR usage: set <key> <value>\n'
            key, val = m.group(1), m.group(2).strip()
            ints = ('rssi', 'pin_tries', 'puk_tries', 'cvoice', 'cfun', 'roam')
            bools = ('pin_enabled', 'sim_present', 'flowrpt')
            if key in ints and val.isdigit():
                setattr(st, key, int(val))
            elif key in bools and val in ('0', '1', 'true', 'false'):
                setattr(st, key, val in ('1', 'true'))
            elif key == 'pin_state' and val.upper() in ('READY', 'SIM PIN', 'SIM PUK'):
                st.pin_state = val.upper()
            elif key in ('pin', 'puk', 'msisdn', 'csca') and val:
                setattr(st, key, val)
            elif key in ('balance', 'ussd_delay'):
                setattr(st, key, float(val))
            elif key == 'sim_book_size' and val.isdigit():
                st.books['SM']['capacity'] = int(val)
            else:
                return 'ERROR unknown key or bad value\n'
            self.event('set %s = %s' % (key, val))
            return 'OK\n'
        return 'ERROR unknown command %s\n' % cmd

    def accept(self):
        try:
            conn, _ = self.sock.accept()
        except OSError:
            return
        try:
            conn.settimeout(2.0)
            data = b''
            while b'\n' not in data and len(data) < 65536:
                chunk = conn.recv(4096)
                if not chunk:
                    break
                data += chunk
            line = data.decode('utf-8', 'replace').split('\n')[0]
            self.log('control: %s' % line)
            try:
                answer = self.control(line)
            except Exception as e:
                answer = 'ERROR %r\n' % e
            conn.sendall(answer.encode('utf-8'))
        except OSError:
            pass
        finally:
            conn.close()

    # ---- main loop ---------------------------------------------------------------------------

    def run(self):
        for p in (self.data, self.pcui):  # the AT port appears last, as the device is then complete
            p.make_link()
            self.log('%s port: %s -> %s' % (p.name, p.link, p.slave_path))
        if os.path.lexists(self.args.socket):
            os.unlink(self.args.socket)
        self.sock = socket.socket(socket.AF_UNIX, socket.SOCK_STREAM)
        self.sock.bind(self.args.socket)
        self.sock.listen(8)
        self.poll.register(self.sock.fileno(), select.POLLIN)
        self.log('control socket: %s' % self.args.socket)
        self.at(0.0, self.traffic_tick)
        try:
            while self.running:
                now = time.time()
                while self.timers and self.timers[0][0] <= now:
                    _, _, fn, a = heapq.heappop(self.timers)
                    try:
                        fn(*a)
                    except Exception as e:
                        self.log('timer %s failed: %r' % (fn.__name__, e))
                for p in self.ports:
                    if not p.open:
                        self.check_open(p)
                    if p.prompt and now - p.prompt[3] > 60:
                        p.prompt = None
                        p.rx.clear()
                    self.pump(p, now)
                wait = 0.05 if any(p.out for p in self.ports) else 0.1
                if self.timers:
                    wait = max(0.0, min(wait, self.timers[0][0] - time.time()))
                try:
                    events = self.poll.poll(wait * 1000)
                except InterruptedError:
                    continue
                for fd, ev in events:
                    if fd == self.sock.fileno():
                        self.accept()
                        continue
                    p = next((p for p in self.ports if p.master == fd), None)
                    if p is None:
                        continue
                    if ev & select.POLLIN:
                        self.read_port(p)
                    if ev & select.POLLHUP:
                        self.check_open(p)
                for p in self.ports:
                    self.pump(p, time.time())
        finally:
            self.cleanup()

    def cleanup(self):
        for p in self.ports:
            p.remove_link()
        try:
            if self.sock:
                self.sock.close()
                os.unlink(self.args.socket)
        except OSError:
            pass
        self.log('stopped, links removed')


def send_control(path, line):
    s = socket.socket(socket.AF_UNIX, socket.SOCK_STREAM)
    try:
        s.connect(path)
    except OSError as e:
        sys.stderr.write('cannot reach the modem stand-in at %s: %s\n' % (path, e))
        return 2
    s.sendall((line + '\n').encode('utf-8'))
    out = b''
    while True:
        chunk = s.recv(65536)
        if not chunk:
            break
        out += chunk
    s.close()
    text = out.decode('utf-8', 'replace')
    sys.stdout.write(text)
    return 1 if text.startswith('ERROR') else 0


def main():
    ap = argparse.ArgumentParser(description='Stand-in for the USB modem (AT port + data port on ptys).')
    ap.add_argument('--pcui', default='/dev/ttyUSB_utps_pcui', help='link for the AT port')
    ap.add_argument('--modem', default='/dev/ttyUSB_utps_modem', help='link for the data port')
    ap.add_argument('--socket', default='/run/modem-standin.sock', help='control socket')
    ap.add_argument('--ppp-pid', default='/var/run/ppp0.pid', help='file whose presence means a PPP session')
    ap.add_argument('--model', default='MS3G-100', help='model answered to AT+CGMM')
    ap.add_argument('--pin', action='store_true', help='PIN check on: start in state SIM PIN (PIN 1234)')
    ap.add_argument('--no-sim', action='store_true', help='no SIM card inserted')
    ap.add_argument('--simlock', action='store_true', help='SIM lock on: unlock code 12345678 needed (^CARDLOCK)')
    ap.add_argument('--no-flowrpt', action='store_true', help='send no ^DSFLOWRPT reports during PPP sessions')
    ap.add_argument('--ussd-delay', type=float, default=1.0, help='seconds between OK and the +CUSD report')
    ap.add_argument('-q', '--quiet', action='store_true', help='no log on stderr')
    ap.add_argument('--send', metavar='COMMAND', help='client mode: send one control command and print the answer')
    args = ap.parse_args()
    if args.send is not None:
        sys.exit(send_control(args.socket, args.send))
    modem = Modem(args)

    def stop(signum, frame):
        modem.running = False
    signal.signal(signal.SIGTERM, stop)
    signal.signal(signal.SIGINT, stop)
    modem.run()


if __name__ == '__main__':
    main()
