#!/usr/bin/env python3
"""Stand-in for the online update server that the program's update check talks to.

The program finds the server in config/onlineupdate/UpdateInfo.xml (root/server/protocol "http",
ip, port, directory); the port becomes the default port of "http", so the URLs carry none.
Requests answered (any path prefix before them, i.e. any <directory>):
  POST .../urlCommand/checkNewVersion.aspx   body <root><rule name="DashBoard">..</rule>...</root>;
       reply <root><status>S</status><components><component><name/><version/><versionID/>
       <description/><url/><createtime/></component></components></root>
       S = 0 with one component (--offer new) or S = 1, "no update" (--offer none)
  POST .../urlCommand/UpdateDone.aspx        body <root><OperateType>1|2</OperateType><UpdateLog>
       <Log name="..">..</Log>...</UpdateLog></root>; logged, reply <root><status>0</status></root>
  GET  <component url>full/filelist.xml       <root><component><name/></component><files><file>
       <spath/><dpath/><size/><md5/><operation/></file>...</files></root>
  GET  <component url>full/changelog.xml      <root><language name=".."><features><feature/>..
  GET  <component url>full/<spath>            the file; "Range: bytes=N-" gets 206 and the rest
Component urls are http://<Host header>/updates/<name>/<version>/.  The files offered are those of
--files DIR, or else one zip package <name>_<version>.zip holding an install program
<name>_<version>.run that only prints a line; sizes and MD5 are computed from the bytes served.
Request bodies may come with Content-Length or chunked. Requests with an absolute URI (the program
asking through a proxy set in its update settings) are answered the same way, so the stand-in can
also serve as that proxy.  Python 3 standard library only.

  python3 server.py PORT [--offer new|none] [--component NAME] [--version V] [--files DIR]
"""

import argparse
import datetime
import hashlib
import io
import os
import re
import sys
import zipfile
from urllib.parse import urlsplit
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from xml.etree import ElementTree
from xml.sax.saxutils import escape

# language names the update dialog looks up in changelog.xml (OnlineUpdateDlg.getLanguage)
LANGUAGES = ["English", "Arabic", "German", "Spanish - Argentina", "Spanish - Spain", "French",
             "Italian", "Portuguese - Brazil", "Portuguese - Portugal", "Russian", "SimpChinese"]


def build_package(name, version):
    """One zip package with one install program in it."""
    run_name = "%s_%s.run" % (name, version)
    script = "#!/bin/sh\necho \"%s %s installed\"\n" % (name, version)
    buf = io.BytesIO()
    with zipfile.ZipFile(buf, "w", zipfile.ZIP_DEFLATED) as zf:
        info = zipfile.ZipInfo(run_name, date_time=(2020, 1, 1, 0, 0, 0))
        info.external_attr = 0o755 << 16
        zf.writestr(info, script)
    return {"%s_%s.zip" % (name, version): buf.getvalue()}


def read_files(folder):
    files = {}
    for entry in sorted(os.listdir(folder)):
        path = os.path.join(folder, entry)
        if os.path.isfile(path):
            with open(path, "rb") as f:
                files[entry] = f.read()
    return files


class Update:
    def __init__(self, args):
        self.offer = args.offer
        self.name = args.component
        self.version = args.version
        self.version_id = re.sub(r"\D", "", args.version) or "1"
        self.files = read_files(args.files) if args.files else build_package(self.name, self.version)
        self.createtime = datetime.datetime.now().strftime("%Y-%m-%dT%H:%M:%S")
        self.languages = list(LANGUAGES)

    def base(self):
        return "/updates/%s/%s/" % (self.name, self.version)

    def check_reply(self, host):
        if self.offer == "none":
            return "<root><status>1</status><components></components></root>"
        url = "http://%s%s" % (host, self.base())
        return ("<root><status>0</status><components><component>"
                "<name>%s</name><version>%s</version><versionID>%s</versionID>"
                "<description>%s %s</description><url>%s</url><createtime>%s</createtime>"
                "</component></components></root>") % (
                    escape(self.name), escape(self.version), escape(self.version_id),
                    escape(self.name), escape(self.version), escape(url), self.createtime)

    def filelist(self):
        out = ["<root><component><name>%s</name></component><files>" % escape(self.name)]
        for spath, data in self.files.items():
            out.append("<file><spath>%s</spath><dpath>%s</dpath><size>%d</size><md5>%s</md5>"
                       "<operation>add</operation></file>" % (
                           escape(spath), escape(spath), len(data), hashlib.md5(data).hexdigest()))
        out.append("</files></root>")
        return "".join(out)

    def changelog(self):
        out = ["<root>"]
        for lang in self.languages:
            out.append('<language name="%s"><features><feature>%s %s</feature>'
                       "<feature>%s</feature></features></language>" % (
                           escape(lang, {'"': "&quot;"}), escape(self.name), escape(self.version),
                           "Files: " + escape(", ".join(self.files))))
        out.append("</root>")
        return "".join(out)


def rules(body, tag):
    """name -> text of the <tag name=".."> elements of a request body."""
    try:
        root = ElementTree.fromstring(body)
    except ElementTree.ParseError:
        return None
    return {e.get("name"): (e.text or "") for e in root.iter(tag)}


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"
    update = None

    def body(self):
        if "chunked" in self.headers.get("Transfer-Encoding", "").lower():
            data = b""
            while True:
                size = int(self.rfile.readline().split(b";")[0].strip() or b"0", 16)
                if size == 0:
                    while self.rfile.readline() not in (b"\r\n", b"\n", b""):
                        pass
                    return data
                data += self.rfile.read(size)
                self.rfile.readline()
        return self.rfile.read(int(self.headers.get("Content-Length", "0")))

    def send(self, code, data, ctype="text/xml; charset=utf-8", extra=None):
        if isinstance(data, str):
            data = data.encode("utf-8")
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(data)))
        for k, v in (extra or {}).items():
            self.send_header(k, v)
        self.end_headers()
        self.wfile.write(data)

    def do_POST(self):
        body = self.body()
        path = urlsplit(self.path).path  # also "http://host/..." when asked as a proxy
        if path.endswith("/urlCommand/checkNewVersion.aspx"):
            found = rules(body, "rule")
            if found is None:
                self.send(400, "<root><status>-1</status></root>")
                return
            self.log_message("check: %s", found)
            language = found.get("Language", "")
            if language and not language.startswith("HEX:") and language not in self.update.languages:
                self.update.languages.append(language)
            self.send(200, self.update.check_reply(self.headers.get("Host", "localhost")))
        elif path.endswith("/urlCommand/UpdateDone.aspx"):
            root = None
            try:
                root = ElementTree.fromstring(body)
            except ElementTree.ParseError:
                pass
            op = root.findtext("OperateType") if root is not None else None
            self.log_message("update done: OperateType=%s log=%s", op, rules(body, "Log"))
            self.send(200, "<root><status>0</status></root>")
        else:
            self.send(404, "<root><status>-1</status></root>")

    def do_GET(self):
        path = urlsplit(self.path).path  # also "http://host/..." when asked as a proxy
        prefix = self.update.base() + "full/"
        if self.update.offer == "none" or not path.startswith(prefix):
            self.send(404, "not found", "text/plain")
            return
        spath = path[len(prefix):]
        if spath == "filelist.xml":
            self.send(200, self.update.filelist())
        elif spath == "changelog.xml":
            self.send(200, self.update.changelog())
        elif spath in self.update.files:
            data = self.update.files[spath]
            m = re.match(r"bytes=(\d+)-$", self.headers.get("Range", "").strip())
            if m and 0 < int(m.group(1)) < len(data):
                start = int(m.group(1))
                self.send(206, data[start:], "application/octet-stream",
                          {"Content-Range": "bytes %d-%d/%d" % (start, len(data) - 1, len(data))})
            else:
                self.send(200, data, "application/octet-stream")
        else:
            self.send(404, "not found", "text/plain")


def main():
    p = argparse.ArgumentParser(description="online update server stand-in")
    p.add_argument("port", type=int)
    p.add_argument("--offer", choices=["new", "none"], default="new",
                   help="new: offer one newer component; none: answer 'no update'")
    p.add_argument("--component", default="ConnectionManager",
                   help="component name; must equal a root/components/component/name of UpdateInfo.xml")
    p.add_argument("--version", default="2.0.0")
    p.add_argument("--files", help="folder whose files make up the component (default: one zip package)")
    p.add_argument("--bind", default="127.0.0.1")
    args = p.parse_args()
    Handler.update = Update(args)
    server = ThreadingHTTPServer((args.bind, args.port), Handler)
    print("update server stand-in on %s:%d, offer=%s, files=%s" % (
        args.bind, args.port, args.offer, ", ".join(Handler.update.files)), file=sys.stderr)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
