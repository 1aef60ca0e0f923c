#!/usr/bin/env bash
# Starts the app as a user would, in its host (Robolectric) against the stand-in server on this machine:
# from the launcher through consent and login to the main screen and its three tabs. Prints the texts of
# each screen reached and writes a picture of each to target/screens (where this machine can draw).
set -euo pipefail
cd "$(dirname "$0")/.."
# Pictures need Robolectric's native graphics; where this machine lacks them, the tour runs again without.
bash build/test.sh -Dtest=StartTest -Dstart.screens="$PWD/target/screens" -Drobolectric.graphicsMode=NATIVE ||
  bash build/test.sh -Dtest=StartTest -Dstart.screens="$PWD/target/screens"
grep -h "^== \|picture:" target/surefire-reports/*StartTest-output.txt
