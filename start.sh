#!/bin/bash
# Builds, starts the stand-in server and opens the app's launcher activity under Robolectric in a window
# (under Xvfb where there is no display); the screen is saved to target/screen.png.  bash start.sh [seconds]
set -e
cd "$(dirname "$0")"
mvn -B -q test-compile
. ./server.sh
run=(mvn -B -q exec:exec@run-app -Dapp.seconds="${1:-0}" -Dapp.png="$PWD/target/screen.png")
if [ -z "$DISPLAY" ]; then xvfb-run -a "${run[@]}"; else "${run[@]}"; fi
echo "screen saved: target/screen.png"
