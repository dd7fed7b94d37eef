#!/usr/bin/env bash
# The project keeps some of Hilt/Dagger's generated files as sources (X_Factory.java, X_HiltModules.java,
# X_GeneratedInjector.java, BabyApplication_HiltComponents.java, ...). kapt must not see them (its javac reports
# "duplicate class" when the processors generate them again), and the processors' copies must not
# reach kotlinc/javac next to them.
# kapt reads every Maven compile source root, so the pom's <sourceDirectory> is target/kapt-src:
#   kapt-sources.sh filter <excluded...>  (before kapt)  src/main/java -> target/kapt-src, without
#                                           generated-looking files
#   kapt-sources.sh drop <excluded...>    (after kapt)   delete from target/generated-sources/kapt/compile every
#                                           file whose relative path exists under src/main/java, and complete
#                                           target/kapt-src again with the hidden files, for kotlinc/javac
# Both leave out the files the pom's build.excluded lists (paths relative to src/main/java),
# androidx/recyclerview/R.java (a partial copy of a library R that aapt generates whole) and
# datastore/GenderFreeCountCollector.2.kt (a second GenderFreeCountCollector; the .kt one is built).
# The ids of the app's R.java that aapt v1 cannot pin take aapt's values (target/android/r-patch.sed).
set -euo pipefail
BASE="$(cd "$(dirname "$0")/.." && pwd)"
SRC="$BASE/src/main/java"
MIRROR="$BASE/target/kapt-src"
MODE="$1"; shift
EXCLUDED=" $(echo $*) "
leave_out() {
  for rel in androidx/recyclerview/R.java com/bf/babymarker/datastore/GenderFreeCountCollector.2.kt "$@"; do rm -f "$MIRROR/$rel"; done
  [ ! -s "$BASE/target/android/r-patch.sed" ] || sed -i -f "$BASE/target/android/r-patch.sed" "$MIRROR/com/bf/babymarker/R.java"
}
case "$MODE" in
  filter)
    rm -rf "$MIRROR"; mkdir -p "$BASE/target"
    cp -r "$SRC" "$MIRROR"
    find "$MIRROR" -type f \( \
         -name 'Hilt_*.java' -o -name '*_HiltComponents.java' -o -name 'Dagger*_HiltComponents_*.java' \
      -o -name '*_ComponentTreeDeps.java' -o -name '*_GeneratedInjector.java' -o -name '*_HiltModules*.java' \
      -o -name '*_Factory.java' -o -name '*Module_*Factory.java' -o -name '*_MembersInjector.java' \
      -o -name '*_LazyMapKey.java' -o -path '*/hilt_aggregated_deps/*' -o -path '*/dagger/hilt/internal/*/codegen/*' \
      \) -print -delete | sed "s|^$MIRROR/|kapt-sources: hidden from kapt: |"
    leave_out $EXCLUDED
    ;;
  drop)
    GEN="$BASE/target/generated-sources/kapt/compile"
    mkdir -p "$GEN"
    ( cd "$GEN" && find . -type f \( -name '*.java' -o -name '*.kt' \) ) | while read -r rel; do
      if [ -f "$SRC/$rel" ] && [[ "$EXCLUDED" != *" ${rel#./} "* ]]; then
        rm -f "$GEN/$rel"; echo "kapt-sources: kept src/main/java/${rel#./}, dropped kapt's copy"
      fi
    done
    cp -r "$SRC/." "$MIRROR/"
    leave_out $EXCLUDED
    ;;
  *) echo "usage: $0 filter|drop [excluded file...]" >&2; exit 2 ;;
esac
