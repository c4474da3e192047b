#!/bin/bash
# Builds the app, starts the stand-in server (stubs/server) and runs the Robolectric tests: bash test.sh
# (HOST=127.0.0.N bash test.sh: the server and the tests on another loopback address)
set -e
cd "$(dirname "$0")"
. ./server.sh
mvn -B test ${HOST:+-Dtest.host=-Dapi.host=$HOST} "$@"
