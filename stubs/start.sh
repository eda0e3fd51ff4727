#!/usr/bin/env bash
# The start command. Stands in for the maker's servers, which can't be had: builds the client if it
# is not built, starts the stand-in server (stubs/java/server: the update service and the game
# service) on this machine, waits until its ports accept, runs the client against it, and stops the
# server when the client exits.
#   stubs/start.sh cache=/tmp/client-cache [name=value ...]
# The settings go to the client; updatePort=N and gamePort=N among them go to the server too.
set -euo pipefail
cd "$(dirname "$0")/.."
update_port=43595
game_port=43594
for arg in "$@"; do
	case "$arg" in
		updatePort=*) update_port=${arg#*=} ;;
		gamePort=*) game_port=${arg#*=} ;;
	esac
done
if [ ! -f target/classes/unnamed/client.class ] || [ ! -f target/classes/server/StandInServer.class ]; then
	mvn -B -q -DskipTests package
fi
log=$(mktemp "${TMPDIR:-/tmp}/stand-in-server.XXXXXX")
java -cp target/classes server.StandInServer updatePort="$update_port" gamePort="$game_port" >"$log" 2>&1 &
server=$!
shown=
stop() {
	local status=$?
	[ -z "$shown" ] || kill "$shown" 2>/dev/null || true
	kill "$server" 2>/dev/null || true
	wait "$server" 2>/dev/null || true
	rm -f "$log"
	exit "$status"
}
trap stop EXIT
# The server prints "listening on 127.0.0.1:PORT" for each service, then "ready".
for _ in $(seq 300); do
	grep -q '^StandInServer: ready' "$log" && break
	kill -0 "$server" 2>/dev/null || break
	sleep 0.1
done
if ! grep -q '^StandInServer: ready' "$log"; then
	cat "$log" >&2
	echo "start.sh: the stand-in server did not start" >&2
	exit 1
fi
for port in $(sed -n 's/.*listening on 127\.0\.0\.1:\([0-9]*\).*/\1/p' "$log"); do
	for try in $(seq 50); do
		(exec 3<>"/dev/tcp/127.0.0.1/$port") 2>/dev/null && break
		[ "$try" -lt 50 ] || { echo "start.sh: port $port does not accept" >&2; exit 1; }
		sleep 0.1
	done
done
tail -n +1 -f "$log" &
shown=$!
java -Djava.library.path=target/native -cp target/classes unnamed.client host=127.0.0.1 updatePort="$update_port" gamePort="$game_port" "$@"
