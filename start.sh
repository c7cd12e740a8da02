#!/bin/bash
# Starts the config server stand-in on 127.0.0.1, then launches the app under Robolectric through
# its launcher activity against it (a fresh install: privacy dialog, 同意, splash ad, main tabs),
# printing what each screen it reaches shows.
set -e
cd "$(dirname "$0")"
port=${PORT:-8765}
mvn -B -q test-compile
java -cp target/classes configserver.ConfigServer "$port" stubs/configserver/data &
trap 'kill $!' EXIT
sleep 1
mvn -B -q surefire:test -Dtest=AppRun -Dconfig.port="$port"
