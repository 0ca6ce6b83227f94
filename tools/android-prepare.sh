#!/usr/bin/env bash
# Does, for a Maven build, the two Android steps that Maven cannot:
#  1. Maven puts no AAR on a class path. This unpacks every AAR dependency and copies the classes of
#     its classes.jar and libs/*.jar into the main (or, for test-only AARs, the test) output folder,
#     which javac and surefire already have on their class paths.
#  2. aapt compiles the app's res/ together with the res/ of every main AAR into one resources
#     package (.ap_) that Robolectric reads (see test_config.properties), and writes R.java for the
#     app's package and for every library package (library classes read their own R class, e.g.
#     android.support.v7.appcompat.R). aapt takes the first definition of a resource among its -S
#     folders: the app's res comes first, then the libraries' in Maven's class-path order, which puts
#     direct dependencies before what they bring.
#
# Usage: android-prepare.sh LOCAL_REPO MANIFEST APP_RES MAIN_AARS TEST_AARS BUILD_DIR CLASSES TEST_CLASSES GEN_DIR
#   MAIN_AARS, TEST_AARS: dependency:build-classpath output files (localRepoProperty=REPO), the AARs
#   as REPO/<group path>/<artifactId>/<version>/<file>.aar joined by ':'.
# Needs Debian's aapt and android-framework-res (apt-get install -y aapt android-framework-res);
# the variables AAPT and ANDROID_FRAMEWORK_RES override where they are.
set -euo pipefail
repo=$1 manifest=$2 app_res=$3 main_list=$4 test_list=$5 build=$6 classes=$7 test_classes=$8 gen=$9
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

# On a new machine (these are root, with Debian's apt) the two packages are installed on first use;
# ANDROID_PREPARE_NO_APT=1 turns that off.
if { ! command -v "$AAPT" >/dev/null 2>&1 || [ ! -f "$FRAMEWORK_RES" ]; } \
    && [ -z "${ANDROID_PREPARE_NO_APT:-}" ] && [ "$(id -u)" = 0 ] && command -v apt-get >/dev/null 2>&1; then
  echo "android-prepare.sh: installing Debian's aapt and android-framework-res" >&2
  apt-get update -qq >&2 && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >&2
fi
if ! command -v "$AAPT" >/dev/null 2>&1; then
  echo "android-prepare.sh: '$AAPT' not found; run: apt-get update && apt-get install -y aapt android-framework-res" >&2
  exit 1
fi
if [ ! -f "$FRAMEWORK_RES" ]; then
  echo "android-prepare.sh: $FRAMEWORK_RES not found; run: apt-get update && apt-get install -y android-framework-res" >&2
  exit 1
fi

extract() { # ZIP DEST [ENTRIES...]
  local zip=$1 dest=$2; shift 2
  mkdir -p "$dest"
  if command -v unzip >/dev/null 2>&1; then
    unzip -qo "$zip" "$@" -d "$dest" || [ $? -eq 11 ]   # 11: none of the named entries is there
  else
    (cd "$dest" && jar xf "$zip" "$@")
  fi
}

# Unpacks each AAR of a list file (once; again when the file is newer) and appends its folder,
# in list order, to the array named by the second argument.
unpack_list() { # LIST_FILE ARRAY_NAME
  local -n into=$2
  local entries entry rel dir
  mapfile -t entries < <(tr ':' '\n' < "$1")
  for entry in "${entries[@]}"; do
    [ -n "$entry" ] || continue
    rel=${entry#REPO/}
    dir="$build/aars/$(dirname "$rel")"
    if [ ! -f "$dir/.unpacked" ] || [ "$repo/$rel" -nt "$dir/.unpacked" ]; then
      rm -rf "$dir"
      extract "$repo/$rel" "$dir"
      touch "$dir/.unpacked"
    fi
    into+=("$dir")
  done
}

copy_classes() { # AAR_DIR DEST
  local jar
  for jar in "$1/classes.jar" "$1"/libs/*.jar; do
    [ -f "$jar" ] && extract "$jar" "$2"
  done
  return 0
}

manifest_package() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -n 1; }

main_dirs=() test_dirs=()
unpack_list "$main_list" main_dirs
unpack_list "$test_list" test_dirs
for d in "${main_dirs[@]}"; do copy_classes "$d" "$classes"; done
for d in "${test_dirs[@]}"; do copy_classes "$d" "$test_classes"; done

app_pkg=$(manifest_package "$manifest")
res_args=(-S "$app_res")
pkgs=()
for d in "${main_dirs[@]}"; do
  p=$(manifest_package "$d/AndroidManifest.xml")
  # An empty R.txt says the library has no R class to read: skip its package (less R.java).
  if [ -f "$d/R.txt" ] && [ ! -s "$d/R.txt" ]; then p=""; fi
  if [ -n "$p" ] && [ "$p" != "$app_pkg" ]; then pkgs+=("$p"); fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
done
extra=""
if [ ${#pkgs[@]} -gt 0 ]; then
  extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | paste -sd: -)
fi

fresh="$build/aapt/r-java"
rm -rf "$fresh"
mkdir -p "$fresh" "$gen"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" -I "$FRAMEWORK_RES" \
  -J "$fresh" ${extra:+--extra-packages "$extra"} \
  -F "$build/aapt/resources.ap_"
# Replace only the R.java files whose text changed, so that javac's up-to-date check can hold.
(cd "$fresh" && find . -name R.java) | while IFS= read -r f; do
  if ! cmp -s "$fresh/$f" "$gen/$f"; then mkdir -p "$(dirname "$gen/$f")"; cp "$fresh/$f" "$gen/$f"; fi
done
(cd "$gen" && find . -name R.java) | while IFS= read -r f; do
  [ -f "$fresh/$f" ] || rm -f "$gen/$f"
done
echo "android-prepare.sh: ${#main_dirs[@]} main and ${#test_dirs[@]} test AARs; $(( ${#res_args[@]} / 2 )) res folders; R.java for $app_pkg${extra:+:$extra}"
