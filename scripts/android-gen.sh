#!/usr/bin/env bash
# Android resource step for the Maven build (run by exec-maven-plugin in generate-sources).
#   1. unpack every AAR that maven-dependency-plugin copied:
#      target/aars/*.aar:      classes.jar (+ libs/*.jar) -> target/classes (javac + surefire classpath),
#                              res/ -> extra aapt overlay, its manifest package -> extra R package
#      target/test-aars/*.aar: classes.jar -> target/test-classes (Robolectric needs androidx.test:monitor)
#   2. aapt (Debian, API-29 framework-res.apk): R.java for the app + extra packages, and
#      the compiled resource apk that Robolectric's binary resource mode loads
#   3. com/android/tools/test_config.properties (read by RobolectricTestRunner)
# Usage: android-gen.sh [basedir] [builddir]
set -euo pipefail

BASE=$(cd "${1:-$(dirname "$0")/..}" && pwd)
OUT=${2:-$BASE/target}
APP_PACKAGE=${APP_PACKAGE:-com.pelvavex.yidongzixishi}
EXTRA_PACKAGES=${EXTRA_PACKAGES:-com.pelvavex.toolslibrary}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
AARS=$OUT/aars
TEST_AARS=$OUT/test-aars
UNPACKED=$OUT/aar-unpacked
GEN=$OUT/generated-sources/r
APK=$OUT/android/resources.apk
CFG_DIR=$OUT/generated-test-resources/android/com/android/tools

command -v "$AAPT" >/dev/null 2>&1 || { echo "android-gen: '$AAPT' not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-gen: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# ---- 1. AARs ---------------------------------------------------------------
rm -rf "$UNPACKED"
mkdir -p "$UNPACKED" "$OUT/classes" "$OUT/test-classes"
RES_ARGS=(-S "$RES")
shopt -s nullglob
for aar in "$TEST_AARS"/*.aar; do
  unzip -p "$aar" classes.jar > "$UNPACKED/test-classes.jar"
  unzip -q -o "$UNPACKED/test-classes.jar" -x 'META-INF/*' -d "$OUT/test-classes"
done
rm -f "$UNPACKED/test-classes.jar"
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar)
  d=$UNPACKED/$name
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    unzip -q -o "$jar" -x 'META-INF/*' -d "$OUT/classes"
  done
  if [ -d "$d/res" ] && [ -n "$(find "$d/res" -type f -print -quit)" ]; then
    RES_ARGS+=(-S "$d/res")   # leftmost -S wins (app res overrides AAR res); needs --auto-add-overlay
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && EXTRA_PACKAGES="$EXTRA_PACKAGES:$pkg"
  fi
done
shopt -u nullglob

# ---- 2. aapt -----------------------------------------------------------------
rm -rf "$GEN"
mkdir -p "$GEN" "$(dirname "$APK")" "$CFG_DIR"
ASSET_ARGS=()
[ -d "$ASSETS" ] && ASSET_ARGS=(-A "$ASSETS")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK_RES" \
  -J "$GEN" --custom-package "$APP_PACKAGE" --extra-packages "$EXTRA_PACKAGES" \
  --output-text-symbols "$(dirname "$APK")" \
  -F "$APK"

# ---- 3. Robolectric "build system API" config ------------------------------
# RobolectricTestRunner loads /com/android/tools/test_config.properties; 4.18.1's
# DefaultManifestFactory reads exactly these three keys (plain paths or file: URLs).
# android_resource_apk is the essential one (without it: package org.robolectric.default).
cat > "$CFG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOF

echo "android-gen: R.java for $APP_PACKAGE:$EXTRA_PACKAGES, $(basename "$APK") $(stat -c %s "$APK") bytes, $(ls "$UNPACKED" | wc -l) AAR(s)"
