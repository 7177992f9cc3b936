#!/usr/bin/env bash
# Runs Maven for this project with a JDK of version 21 or newer: the markdown renderer's classes
# (class files of Java 21) must load when the tests and the start command run the app.
set -euo pipefail
cd "$(dirname "$0")/.."
version() { "$1/bin/java" -XshowSettings:properties -version 2>&1 | awk -F' = ' '/java.specification.version/ {print $2}'; }
if [ -z "${JAVA_HOME:-}" ] || [ ! -x "$JAVA_HOME/bin/java" ] || [ "$(version "$JAVA_HOME")" -lt 21 ]; then
  for jdk in /usr/lib/jvm/*/; do
    v=$(version "${jdk%/}" || true)
    if [ -n "$v" ] && [ "${v%%.*}" -ge 21 ] 2>/dev/null; then export JAVA_HOME=${jdk%/}; fi
  done
fi
[ -n "${JAVA_HOME:-}" ] && [ "$(version "$JAVA_HOME")" -ge 21 ] || { echo "tools/mvn.sh: no JDK 21 or newer found" >&2; exit 1; }
exec mvn -B -ntp "$@"
