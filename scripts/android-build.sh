#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes) and runs aapt
# over the app's and the AARs' resources: R sources into target/generated-sources/r, the linked
# resources into target/resources.ap_ (Robolectric reads both).
set -euo pipefail
cd "$(dirname "$0")/.."
out=target/aar-unpacked gen=target/generated-sources/r
rm -rf "$out" "$gen" && mkdir -p "$out" "$gen" target/classes
res_args=() packages=()
for aar in target/aars/*.aar; do
  dir="$out/$(basename "$aar" .aar)"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qqo "$jar" -d target/classes
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$extra" -F target/resources.ap_
# The app keeps its own com.dorrilix.weather.Manifest.
rm -f "$gen/com/dorrilix/weather/Manifest.java"
