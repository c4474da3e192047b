#!/bin/bash
# Builds the app, starts the stand-in server (stubs/server) and runs the Robolectric tests: bash test.sh
set -e
cd "$(dirname "$0")"
. ./server.sh
mvn -B test "$@"
