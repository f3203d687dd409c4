#!/bin/sh
# Starts the program with its stand-ins on this machine:
#   1. builds it when target/ is missing or older than a source (mvn compile, and the
#      dependency class path into target/classpath.txt);
#   2. starts the modem stand-in (stubs/modem/modem.py) with this script's arguments (e.g.
#      --pin, --simlock), which links a pseudo-terminal as /dev/ttyUSB_utps_pcui and
#      /dev/ttyUSB_utps_modem, and waits for it;
#   3. puts stubs/bin (the pppd stand-in) first on PATH and runs the program with app/ as its
#      working folder (user.dir), under xvfb-run when there is no DISPLAY;
#   4. stops the modem stand-in when the program exits.
# Missing tools (Xvfb, chat for the dial script) are installed with apt-get, which needs root,
# as do the links in /dev and the pid files in /var/run.
set -e

repo=$(cd "$(dirname "$0")/.." && pwd)
cd "$repo"

install_missing() {
	# $1 = command to look for, rest = Debian packages that bring it
	command -v "$1" >/dev/null 2>&1 && return 0
	shift
	apt-get update
	DEBIAN_FRONTEND=noninteractive apt-get install -y "$@"
}

if [ -z "$DISPLAY" ]; then
	install_missing xvfb-run xvfb xauth
fi
install_missing chat ppp

cpfile=target/classpath.txt
if [ ! -f "$cpfile" ] || [ ! -d target/classes ] \
	|| [ -n "$(find pom.xml src/main/java stubs/src/main/java -newer "$cpfile" -print -quit)" ]; then
	mvn -B -q -DskipTests compile dependency:build-classpath -Dmdep.outputFile="$cpfile"
	touch "$cpfile"
fi
classpath=$repo/target/classes:$(cat "$cpfile")

python3 stubs/modem/modem.py "$@" &
modem=$!
trap 'kill "$modem" 2>/dev/null && wait "$modem"; true' EXIT
trap 'exit 130' INT TERM HUP

n=0
while [ ! -e /dev/ttyUSB_utps_pcui ]; do
	if ! kill -0 "$modem" 2>/dev/null || [ $n -ge 100 ]; then
		echo "start.sh: the modem stand-in did not come up" >&2
		exit 1
	fi
	sleep 0.1
	n=$((n + 1))
done

PATH=$repo/stubs/bin:$PATH
export PATH

set -- java -Dgnu.io.rxtx.SerialPorts=/dev/ttyUSB_utps_pcui:/dev/ttyUSB_utps_modem \
	-Djnotify.impl.override=standin.jnotify.WatchServiceJNotify \
	-cp "$classpath" com.huawei.mobilePartner.gui.ui.MobilePartner
if [ -z "$DISPLAY" ]; then
	set -- xvfb-run -a -s "-screen 0 1280x1024x24" "$@"
fi

cd "$repo/app"
status=0
"$@" || status=$?
exit $status
