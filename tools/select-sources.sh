#!/bin/bash
# Stages the main sources named in sources.list into target/selected/{java,kotlin}, where both
# kotlinc and javac read them, so files not listed are never seen (not even through javac's -sourcepath).
# sources.list: one path per line relative to the project, a file, a folder or a bash glob (** allowed);
# lines starting with '-' remove matches again; '#' starts a comment.
# Usage: tools/select-sources.sh <project basedir> <build directory>
set -euo pipefail
shopt -s globstar nullglob
base=$1
out=$2
sel=$out/selected
rm -rf "$sel"; mkdir -p "$sel/java" "$sel/kotlin"
declare -A chosen=()
cd "$base"
while IFS= read -r line || [ -n "$line" ]; do
  line=${line%%#*}; line=$(echo "$line" | xargs)   # strip comment and blanks
  [ -n "$line" ] || continue
  neg=0; if [ "${line:0:1}" = "-" ]; then neg=1; line=$(echo "${line:1}" | xargs); fi
  matched=0
  for m in $line; do
    matched=1
    while IFS= read -r -d '' f; do
      if [ $neg = 1 ]; then unset "chosen[$f]"; else chosen[$f]=1; fi
    done < <(find "$m" -type f \( -name '*.java' -o -name '*.kt' \) -print0)
  done
  [ $matched = 1 ] || { echo "sources.list: nothing matches '$line'" >&2; exit 1; }
done < "${SOURCES_LIST:-$base/sources.list}"

for f in "${!chosen[@]}"; do
  case $f in
    src/main/java/*)   dest=$sel/java/${f#src/main/java/} ;;
    src/main/kotlin/*) dest=$sel/kotlin/${f#src/main/kotlin/} ;;
    stubs/*/java/*)    dest=$sel/java/${f#stubs/*/java/} ;;   # stand-ins for libraries that can't be had
    *) echo "sources.list: $f is not under src/main/java, src/main/kotlin or stubs/*/java" >&2; exit 1 ;;
  esac
  mkdir -p "$(dirname "$dest")"
  ln "$f" "$dest" 2>/dev/null || cp -p "$f" "$dest"
done
echo "select-sources: ${#chosen[@]} files from sources.list"
