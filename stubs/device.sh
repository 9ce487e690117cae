#!/usr/bin/env bash
# Device stand-in: starts Alto Service under Robolectric and sends it one action.
# Usage: stubs/device.sh SETTINGS_FILE [ACTION] [name=value ...] [--setting=value ...]
# stubs/bin/su stands for the device's su.
set -euo pipefail
cd "$(dirname "$0")/.."
export PATH="$PWD/stubs/bin:$PATH" SU_LOG="$PWD/target/su.log" DOWNLOAD_CACHE="$PWD/target/download-cache"
mvn -B -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.device.Device \
    -Dexec.args="$*"
