#!/usr/bin/env bash
# Starts the program here: the photo feed's replacement on a free loopback port, then the app
# under Robolectric as a phone's launcher starts it (the Launch class), pointed at that feed. The
# app's screen is saved as target/screen.png; the feed stops when the app is done.
set -euo pipefail
cd "$(dirname "$0")/.."
export JAVA_HOME=${JAVA_HOME:-$(ls -d /usr/lib/jvm/temurin-25-jdk-* | head -1)}
address=$(mktemp)
"$JAVA_HOME/bin/java" stubs/feed/FeedServer.java stubs/feed/photos 0 > "$address" &
feed=$!
trap 'kill $feed; rm -f "$address"' EXIT
until [ -s "$address" ]; do sleep 0.2; done
mvn -B -q -Dstyle.color=never test -Dtest=Launch -Dkoolkatz.api="$(head -1 "$address")" | grep -o "Screenshot: [^[:cntrl:]]*"
