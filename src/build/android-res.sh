#!/usr/bin/env bash
# Build step run by exec-maven-plugin in generate-sources.
#  1. unpack every AAR that maven-dependency-plugin:build-classpath listed
#     (target/aar-main.txt: compile/runtime AARs, target/aar-test.txt: test AARs),
#  2. put their classes.jar (and libs/*.jar) into target/classes or target/test-classes,
#  3. compile src/main/res plus every AAR's res/ with Debian's aapt into
#     target/resources.ap_ (binary resources for Robolectric) and R.java for the app
#     package and for every AAR package that has resources (target/generated-sources/aapt).
# Usage: android-res.sh <basedir> <build-dir> [aapt] [framework-res.apk]
set -euo pipefail

BASE=$1
OUT=$2
AAPT=${3:-aapt}
FW=${4:-/usr/share/android-framework-res/framework-res.apk}

MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_RES=$BASE/src/main/res
APP_ASSETS=$BASE/src/main/assets
AAR_DIR=$OUT/aar
GEN=$OUT/generated-sources/aapt
APK=$OUT/resources.ap_
STAMP=$OUT/aapt.stamp

command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install -y android-framework-res" >&2; exit 1; }

# Skip when nothing changed since the last run (and its outputs are still there).
if [ -f "$STAMP" ] && [ -f "$APK" ] && [ -d "$GEN" ] && [ -f "$OUT/classes/.aar-classes" ] \
   && [ -z "$(find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$OUT/aar-main.txt" "$OUT/aar-test.txt" "$0" -newer "$STAMP" 2>/dev/null | head -1)" ]; then
  echo "android-res: up to date"
  exit 0
fi

extract() { # <zip> <dest dir> [entries...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null; then
    unzip -q -o "$zip" "$@" -d "$dest"
  else
    (cd "$dest" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" xf "$zip" "$@")
  fi
}

# <list file> -> one absolute path per line ("" when the list is empty)
# (build-classpath writes no trailing newline: add one, or `read` drops the last AAR)
paths() { [ -s "$1" ] && { tr ':' '\n' < "$1"; echo; } | sed '/^$/d' || true; }

rm -rf "$AAR_DIR" "$GEN"
mkdir -p "$AAR_DIR" "$GEN" "$OUT/classes" "$OUT/test-classes"

RES_ARGS=(-S "$APP_RES")
ASSET_ARGS=()
[ -d "$APP_ASSETS" ] && ASSET_ARGS+=(-A "$APP_ASSETS")
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
PKGS=()

unpack_list() { # <list file> <classes dir> <collect resources: yes|no>
  local list=$1 classes=$2 collect=$3 i=0 aar name dir pkg
  while IFS= read -r aar; do
    i=$((i + 1))
    name=$(basename "$aar" .aar)
    # numbered dirs: android.arch.core:runtime and android.arch.lifecycle:runtime share a name
    dir=$AAR_DIR/$(basename "$list" .txt)/$(printf '%03d' $i)-$name
    extract "$aar" "$dir"
    [ -f "$dir/classes.jar" ] && extract "$dir/classes.jar" "$classes"
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && extract "$j" "$classes"; done
    [ "$collect" = yes ] || continue
    if [ -d "$dir/res" ] && [ -n "$(find "$dir/res" -type f | head -1)" ]; then
      RES_ARGS+=(-S "$dir/res")
    fi
    if [ -d "$dir/assets" ] && [ -n "$(find "$dir/assets" -type f | head -1)" ]; then
      ASSET_ARGS+=(-A "$dir/assets")
    fi
    # an AAR whose R.txt lists symbols has code that reads <its package>.R
    if [ -s "$dir/R.txt" ] || [ -n "$(find "$dir/res" -type f 2>/dev/null | head -1)" ]; then
      pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
      if [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && [[ " ${PKGS[*]:-} " != *" $pkg "* ]]; then
        PKGS+=("$pkg")
      fi
    fi
  done < <(paths "$list")
}

unpack_list "$OUT/aar-main.txt" "$OUT/classes" yes
unpack_list "$OUT/aar-test.txt" "$OUT/test-classes" no
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"
touch "$OUT/classes/.aar-classes"

EXTRA=()
if [ ${#PKGS[@]} -gt 0 ]; then
  EXTRA=(--extra-packages "$(IFS=:; echo "${PKGS[*]}")")
fi

set -x
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  "${RES_ARGS[@]}" \
  ${ASSET_ARGS[@]+"${ASSET_ARGS[@]}"} \
  -I "$FW" \
  -J "$GEN" \
  --output-text-symbols "$OUT" \
  "${EXTRA[@]}" \
  -F "$APK"
{ set +x; } 2>/dev/null
touch "$STAMP"
