#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks every AAR and puts its classes on the class path
# (target/classes) and has Debian's aapt make R and target/resources.ap_ from src/main/res and the AARs' res.
set -euo pipefail
cd "$(dirname "$0")"
framework_res=$1
out=${OUT:-target}
mkdir -p "$out"/classes "$out"/generated-sources/r target/aars
res_args=(-S src/main/res)
packages=com.github.jdsjlzx:com.jalterio.shop.benframework
for file in target/aar-files/*.aar; do
  aar=target/aars/$(basename "$file" .aar)/
  [ -d "$aar" ] || unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"/classes -x 'META-INF/*' 2>/dev/null || true
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    res_args+=(-S "$aar"res)
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -I "$framework_res" -J "$out"/generated-sources/r --extra-packages "$packages" -F "$out"/resources.ap_
