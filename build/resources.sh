#!/usr/bin/env bash
# Unpacks the AAR libraries into the class folders, links their res/ with the app's res/ by Debian's aapt
# (the .ap_ that Robolectric reads), and writes R for the app's packages and for each library that reads its own.
set -euo pipefail
t=$1; framework=$2
aars=$t/aars; gen=$t/generated-sources/r
mkdir -p "$t/classes" "$t/test-classes" "$gen" "$t/assets"
res=(); libs=()
unpack() { # aar classes-folder
  local d=$aars/x/$(basename "$1" .aar)
  mkdir -p "$d" && unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
  done
  if [ -f "$d/res/values/values.xml" ]; then
    sed -i -E 's#<id name="([^"]+)"[ ]*/>#<item type="id" name="\1"/>#g' "$d/res/values/values.xml"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
  if [ -s "$d/R.txt" ]; then libs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2):$d/R.txt"); fi
}
for a in "$aars"/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$aars"/test/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-classes"; done
assets=src/main/assets; [ -d $assets ] || assets=$t/assets
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" -S src/main/res "${res[@]}" \
  -A "$assets" -J "$gen" -F "$t/app.ap_" --output-text-symbols "$t" \
  --extra-packages com.garribex.common:com.leon.filemanagerlibrary
python3 build/library-r.py "$t/R.txt" "$gen" "${libs[@]}"
