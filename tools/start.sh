#!/bin/bash
# The start (README): the backend stand-in on loopback and MainActivity under Robolectric as on a new,
# unrooted phone; prints the first screen after the splash (its destination and texts) and writes its
# screenshot to target/start/<destination>.png (src/test/java/com/pelmero/hlinsurance/start/Start.java).
# Usage: tools/start.sh [--member] [--tap id-or-text[,...]] [-maven-option...] [sampleapp://app.example/...]
#   a deep link opens that screen instead; --member starts logged in as a member holding a travel policy;
#   --tap taps views (id names or shown texts) one after another, each once it shows; -o etc. go to Maven.
cd "$(dirname "$0")/.." || exit 1
link= member= tap= maven=()
while [ $# -gt 0 ]; do
  case "$1" in
    --member) member=1 ;;
    --tap) tap=$2; shift ;;
    -*) maven+=("$1") ;;
    *) link=$1 ;;
  esac
  shift
done
exec mvn -B -ntp -q -Dstyle.color=never "${maven[@]}" test -Dtest=Start "-Dstart.link=$link" "-Dstart.member=$member" "-Dstart.tap=$tap"
