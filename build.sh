#!/bin/sh
set -e
npm ci
mvn -q dependency:copy-dependencies
T=target
D=$T/dependency
C=node_modules/@capacitor/android/capacitor/src/main
rm -rf $T/aar $T/assets
mkdir -p $T/aar $T/classes $T/gen $T/assets
cp -r $C/assets/. src/main/assets/. $T/assets
S="-S src/main/res -S $C/res"
P=
for a in $D/*.aar; do
  x=$T/aar/$(basename $a .aar)
  unzip -q $a -d $x
  [ -f $x/classes.jar ] && unzip -qo $x/classes.jar -d $T/classes
  [ -d $x/res ] || continue
  [ -f $x/res/values/values.xml ] && sed -i 's/<id name=/<item type="id" name=/' $x/res/values/values.xml
  S="$S -S $x/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $x/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml $S -I $D/android-all-*.jar \
  -F $T/app.ap_ -J $T/gen --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d $T/classes -cp "$T/classes:$D/*" $(find $C/java $T/gen -name '*.java')
mvn test
