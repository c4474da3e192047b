# Sourced by test.sh and start.sh: starts stubs/server on this machine (its ports 4000-4015) until the caller exits.
if [ -f stubs/server/server.js ]; then
  [ -d stubs/server/node_modules ] || (cd stubs/server && npm ci --no-audit --no-fund --silent)
  mkdir -p target
  node stubs/server/server.js > target/server.log 2>&1 &
  SERVER_PID=$!
  trap 'kill $SERVER_PID 2>/dev/null' EXIT
  for i in $(seq 50); do (exec 3<>/dev/tcp/${HOST:-127.0.0.1}/4000) 2>/dev/null && break; sleep 0.2; done
fi
