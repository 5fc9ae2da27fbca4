#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars, puts their classes on the
# class path (target/classes; test-only ones in target/test-classes) and links the app's resources
# with every library's through Debian's aapt, writing R.java for each package and target/app.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/r $T/aar-x
# The sources that compile: src/main/java and the stand-ins of stubs/ (the stand-in server,
# stubs/server, is built with the tests)
rm -rf $T/app-sources && mkdir -p $T/app-sources
cp -r src/main/java/. stubs/. $T/app-sources/
rm -rf $T/app-sources/server
res_args=()
packages=(com.calnedex.common com.jxzy.task)
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar-x/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && (cd "$dir" && unzip -qo "../../../$aar")
    # aapt 1 does not know aapt2's <id name="x"/>
    [ -d "$dir/res" ] && grep -rl '<id name=' "$dir/res" | { xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'; } || true
    [ -d "$dir/res" ] && { grep -rl "\"@id/" "$dir/res" --include=*.xml | xargs -r sed -i "s#\"@id/#\"@+id/#g"; } || true
  fi
  case "$name" in
    monitor-*|espresso-*) dest=$T/test-classes ;;
    *) dest=$T/classes ;;
  esac
  [ -f "$dir/classes.jar" ] && (cd $dest && unzip -qo "../aar-x/$name/classes.jar")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && [ "$dest" = "$T/classes" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res_args[@]}" \
  -I $FRAMEWORK -J $T/generated-sources/r -F $T/app.ap_ --extra-packages "$extra"
# The libraries' R classes are compiled here, so that only the app's own R sources reach kotlinc
# (kotlinc fails to resolve nested library classes in a package that also has a Java source).
lib_r=$(find $T/generated-sources/r -name R.java | grep -v '/com/calnedex/')
javac -nowarn -d $T/classes $lib_r
rm -f $lib_r
