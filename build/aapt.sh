#!/bin/bash
# Unzips the AARs (classes into BUILDDIR/classes), rewrites their res/ for Debian's aapt (fix-aar-res.pl),
# pins the first commit's ids (gen-public.py), links src/main/res + every AAR's res/ against framework-res.apk
# into BUILDDIR/resources.ap_, writes R.java for the app's packages and each AAR's package into BUILDDIR/gen-r,
# and Robolectric's test_config.properties.
# usage: aapt.sh BASEDIR BUILDDIR APP_PACKAGE FRAMEWORK_RES_APK
set -euo pipefail
B=$1 T=$2 PKG=$3 FW=$4
RES=() PKGS=()
mkdir -p "$T/classes"
for f in "$T"/aar-files/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  if [ ! -d "$d" ]; then
    mkdir -p "$d" && (cd "$d" && jar xf "$f")
    [ -d "$d/res" ] && perl "$B/build/fix-aar-res.pl" "$d/res"
  fi
  # each AAR lists the classes it put into BUILDDIR/classes (made once, also for AARs unpacked before the lists)
  if [ ! -f "$d/.classes.txt" ]; then
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$T/classes" && jar xf "$j" && jar tf "$j" | grep -v '/$' >> "$d/.classes.tmp")
    done
    touch "$d/.classes.tmp" && mv "$d/.classes.tmp" "$d/.classes.txt"
  fi
done
# the project's classes are compiled afresh each build: drop those of an earlier build (a source since left out
# must not leave its classes behind), keep the AARs' classes
(cd "$T/classes" && find . -type f | sed 's|^\./||' | sort) > "$T/classes-now.txt"
cat "$T"/aar/*/.classes.txt | sort -u | comm -23 "$T/classes-now.txt" - | (cd "$T/classes" && xargs -r rm -f)
rm -f "$T/classes-now.txt" "$T/aar-classes.txt"
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2 || true)
  [ -n "$p" ] && PKGS+=("$p")
done
# the app's own packages that use R: every package of src/main/java and stubs/ that names R
while read -r p; do PKGS+=("$p"); done < <(cat "$B/build/r-packages.txt" | grep -vE '^\s*(#|$)')
python3 "$B/build/gen-public.py" "$B"
rm -rf "$T/gen-r" && mkdir -p "$T/gen-r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$B/src/main/AndroidManifest.xml" -S "$B/src/main/res" "${RES[@]}" \
  -I "$FW" -J "$T/gen-r" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
# android:lStar (API 31) was dropped from styleable ColorStateListItem: alias its index to app:lStar's for androidx.core's code
find "$T/gen-r" -name R.java -exec perl -0pi -e 's/(\n(\s*)public static (?:final )?int ColorStateListItem_lStar\s*=\s*(\d+);)/$1\n$2public static final int ColorStateListItem_android_lStar=$3;/' {} +
# aapt writes the same full table for every package: keep it once (the app's R, its classes made non-final) and
# let every other package's R.<type> extend it (static fields are inherited, at compile time and when linked),
# so javac reads one table instead of ~200 copies
python3 - "$T/gen-r" "$PKG" <<'PY'
import os, re, sys
root, pkg = sys.argv[1], sys.argv[2]
main = os.path.join(root, *pkg.split('.'), 'R.java')
s = open(main).read()
types = re.findall(r'public static final class (\w+) \{', s)
open(main, 'w').write(s.replace('public static final class ', 'public static class '))
for d, _, files in os.walk(root):
    p = os.path.join(d, 'R.java')
    if 'R.java' in files and p != main:
        name = os.path.relpath(d, root).replace(os.sep, '.')
        body = ''.join('    public static final class %s extends %s.R.%s {}\n' % (t, pkg, t) for t in types)
        open(p, 'w').write('package %s;\n\n/** %s.R under this package name (see build/aapt.sh). */\npublic final class R {\n%s}\n'
                           % (name, pkg, body))
PY
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$PKG
PROPS
