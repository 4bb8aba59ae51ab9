#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, rewrites the short <id name=".."/> form that aapt v1 does not know,
# and runs aapt: the resources apk Robolectric reads, and R.java for the app and every library package.
set -euo pipefail
: "${AAPT:=aapt}" "${FRAMEWORK_RES:=/usr/share/android-framework-res/framework-res.apk}"
: "${BASEDIR:=$(pwd)}" "${BUILD_DIR:=$BASEDIR/target}"
unpack() { # $1 = aar, $2 = dir
  rm -rf "$2"; mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && "$JAVA_HOME/bin/jar" xf "$1"); fi
}
res_args=(); pkgs=()
for dir in "$BUILD_DIR/aar" "$BUILD_DIR/aar-test"; do
  [ -d "$dir" ] || continue
  for aar in "$dir"/*.aar; do
    [ -e "$aar" ] || continue
    out="${aar%.aar}"; unpack "$aar" "$out"
    [ "$dir" = "$BUILD_DIR/aar" ] || continue
    if [ -d "$out/res" ]; then
      find "$out/res" -path '*/values*/*.xml' -exec sed -i -E 's#<id([[:space:]]+name="[^"]*")[[:space:]]*/>#<item type="id"\1/>#g' {} +
      res_args+=(-S "$out/res")
    fi
    if [ -d "$out/res" ] || [ -s "$out/R.txt" ]; then
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$out/AndroidManifest.xml" | head -1)")
    fi
  done
done
mkdir -p "$BUILD_DIR/aapt" "$BUILD_DIR/generated-sources/r"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d "$BASEDIR/src/main/assets" ] && assets=(-A "$BASEDIR/src/main/assets")
"$AAPT" package -f --auto-add-overlay --no-version-vectors \
  -M "$BASEDIR/src/main/AndroidManifest.xml" -I "$FRAMEWORK_RES" \
  -S "$BASEDIR/src/main/res" "${res_args[@]}" "${assets[@]}" \
  --extra-packages "$extra" -m -J "$BUILD_DIR/generated-sources/r" -F "$BUILD_DIR/aapt/resources.ap_"
