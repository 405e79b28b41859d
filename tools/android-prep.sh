#!/usr/bin/env bash
# Runs inside `mvn` (exec-maven-plugin, phase generate-sources), after maven-dependency-plugin
# has copied every AAR dependency to target/aar/main (compile scope) and target/aar/test (test scope).
#
#  1. explodes each AAR into target/aar-exploded/<name>/
#  2. unzips its classes.jar (and libs/*.jar) into target/classes (main) or target/aar-classes-test
#     (test; surefire adds it), because Maven itself never puts an AAR on a class path
#  3. runs aapt (v1) once over the app's res/ plus every AAR's res/ to produce
#       target/generated-sources/r/**/R.java  (app package + every library package whose classes use its R)
#       target/robolectric/resources.ap_      (binary resources + manifest, read by Robolectric)
#
# Files are only replaced when their content changes, so repeated `mvn test` runs stay incremental.
set -euo pipefail

BASEDIR=$(cd "${1:?usage: android-prep.sh <basedir>}" && pwd)
TARGET="$BASEDIR/target"
AAPT="${AAPT:-aapt}"
FRAMEWORK_RES="${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
MANIFEST="$BASEDIR/src/main/AndroidManifest.xml"
APP_RES="$BASEDIR/src/main/res"
APP_ASSETS="$BASEDIR/src/main/assets"

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found (Debian: apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prep: $FRAMEWORK_RES missing (Debian: apt-get install android-framework-res)" >&2; exit 1; }

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n1; }

EXPLODED="$TARGET/aar-exploded"
mkdir -p "$EXPLODED" "$TARGET/classes" "$TARGET/aar-classes-test"

RES_ARGS=()
R_PACKAGES=()
for scope in main test; do
  # main: target/classes is the only extra class path entry javac sees; test: a folder that surefire
  # adds (additionalClasspathElements) -- not target/test-classes, which surefire scans for tests
  dest="$TARGET/classes"; [ "$scope" = test ] && dest="$TARGET/aar-classes-test"
  shopt -s nullglob
  for aar in "$TARGET/aar/$scope"/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$EXPLODED/$name"
    if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
      rm -rf "$dir"; mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      touch "$dir/.stamp"
    fi
    # classes onto the class path (idempotent: unzip -o just rewrites the same files)
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest"
    done
    [ "$scope" = main ] || continue
    # resources of this library
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      RES_ARGS+=(-S "$dir/res")
    fi
    # an R class for the library's package, only if its code refers to it
    pkg=$(manifest_package "$dir/AndroidManifest.xml")
    # (grep -c, not grep -q: with pipefail, -q's early exit kills unzip with SIGPIPE and the test fails)
    if [ -n "$pkg" ] && [ -f "$dir/classes.jar" ] \
       && [ "$(unzip -p "$dir/classes.jar" | grep -acF "${pkg//.//}/R\$")" != 0 ]; then
      R_PACKAGES+=("$pkg")
    fi
  done
  shopt -u nullglob
done

EXTRA_PACKAGES=$(printf '%s\n' "${R_PACKAGES[@]}" | sort -u | paste -sd: -)

TMP="$TARGET/aapt-out"
rm -rf "$TMP"; mkdir -p "$TMP/gen"
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS=(-A "$APP_ASSETS")

set -x
"$AAPT" package -f -m \
  --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  -S "$APP_RES" "${RES_ARGS[@]}" \
  "${ASSET_ARGS[@]}" \
  --extra-packages "$EXTRA_PACKAGES" \
  -J "$TMP/gen" \
  -F "$TMP/resources.ap_"
{ set +x; } 2>/dev/null

# copy results only when changed (keeps the compiler incremental)
sync_file() { mkdir -p "$(dirname "$2")"; cmp -s "$1" "$2" || cp "$1" "$2"; }
(cd "$TMP/gen" && find . -name '*.java') | while read -r f; do
  sync_file "$TMP/gen/$f" "$TARGET/generated-sources/r/$f"
done
sync_file "$TMP/resources.ap_" "$TARGET/robolectric/resources.ap_"
echo "android-prep: R for $(manifest_package "$MANIFEST") + ${EXTRA_PACKAGES//:/ }"
