#!/usr/bin/env bash
# Builds the stand-in JNI libraries of stubs/native (one lib<name>.so per <name>.c) into the folder
# given as the first argument (the build passes target/native).
set -e
out="$1"
mkdir -p "$out"
here=$(cd "$(dirname "$0")" && pwd)
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for c in "$here"/*.c; do
	[ -e "$c" ] || continue
	name=$(basename "$c" .c)
	libs=""
	if [ "$name" = pridalix ]; then
		libs=$(pkg-config --cflags --libs ogg vorbis vorbisenc theoradec)
	fi
	gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$name.so" "$c" $libs
done
