#!/bin/sh
# aapt-package.sh MANIFEST APP_RES_DIR ASSETS_DIR AAR_DIR GEN_JAVA_DIR OUT_AP_ [EXTRA_PACKAGES]
# Runs Debian's aapt (v1) over the app res + every unpacked AAR's res, writing R.java for
# the app package and (--extra-packages) for every library package, plus a resource apk.
set -e
manifest=$1; appres=$2; assets=$3; aars=$4; gen=$5; out=$6
FW=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
S=""; PKGS="$7"
for d in "$aars"/*/; do
  [ -d "$d/res" ] && S="$S -S $d/res"
  if [ -f "$d/AndroidManifest.xml" ] && [ -d "$d/res" -o -f "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS${PKGS:+:}$p"
  fi
done
mkdir -p "$gen" "$(dirname "$out")"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -S "$appres" $S -A "$assets" -I "$FW" -J "$gen" -F "$out" \
  ${PKGS:+--extra-packages $PKGS}
# The checked-in Manifest.java (the custom permissions) stays the one compiled.
rm -f "$gen/com/weldeto/app/android/Manifest.java"
