#!/usr/bin/env bash
# Builds the stand-in server and the app, starts the server on this machine, runs every test against it,
# and stops the server. Extra arguments go to Maven (e.g. -Dtest=StartTest).
set -euo pipefail
cd "$(dirname "$0")/.."
port=${PORT:-18080}
data=$(mktemp -d)
mvn -q -B -f stubs/server/pom.xml package -DskipTests
java -Dport=$port -Ddata="$data" -Dbase=http://127.0.0.1:$port -jar stubs/server/target/stand-in-server.jar > "$data/server.log" 2>&1 &
server=$!
echo "stand-in server on http://127.0.0.1:$port, data folder $data"
trap 'kill $server 2>/dev/null || true' EXIT
for _ in $(seq 120); do
  (echo > /dev/tcp/127.0.0.1/$port) 2>/dev/null && break
  kill -0 $server 2>/dev/null || { cat "$data/server.log"; exit 1; }
  sleep 1
done
mvn -B test -Dserver.url=http://127.0.0.1:$port -Dserver.data="$data" "$@"
