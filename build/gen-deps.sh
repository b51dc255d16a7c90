#!/bin/bash
# Rewrites the block between the android-deps markers of pom.xml from android-deps.txt (g:a:v:type, transitives cut).
# After editing android-deps.direct.txt: python3 build/closure.py android-deps.direct.txt android-deps.pins.txt > android-deps.txt
set -euo pipefail
cd "$(dirname "$0")/.."
deps=$(grep -vE '^\s*(#|$)' android-deps.txt | while IFS=: read g a v t; do
  printf '    <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>' "$g" "$a" "$v"
  [ "$t" = aar ] && printf '<type>aar</type>'
  printf '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>\n'
done)
DEPS="$deps" perl -0pi -e 's/(<!-- BEGIN android-deps[^\n]*\n).*?(\s*<!-- END android-deps -->)/$1.$ENV{DEPS}.$2/se' pom.xml
