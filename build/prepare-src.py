#!/usr/bin/env python3
"""Fills BUILD/src with the sources to compile: src/main/java less the patterns of the excludes file,
plus every stubs/<library>/ folder. Files are copied only when changed; files no longer wanted are removed.
Patterns: one per line, relative to src/main/java; '#' starts a comment; 'dir/' leaves out a whole folder;
'*' matches within a path part and '**' across parts.
usage: prepare-src.py BASEDIR BUILDDIR [EXCLUDES_FILE]"""
import os, re, shutil, sys

base, build = sys.argv[1], sys.argv[2]
excludes = sys.argv[3] if len(sys.argv) > 3 else os.path.join(base, 'build-excludes.txt')
exact, dirs, globs = set(), [], []
for line in open(excludes, encoding='utf-8'):
    p = line.split('#', 1)[0].strip()
    if not p:
        continue
    if p.endswith('/'):
        dirs.append(p)
    elif '*' in p or '?' in p:
        rx = re.escape(p).replace(r'\*\*/', '(?:.*/)?').replace(r'\*\*', '.*').replace(r'\*', '[^/]*').replace(r'\?', '[^/]')
        globs.append(re.compile(rx + '$'))
    else:
        exact.add(p)


def left_out(rel):
    return rel in exact or any(rel.startswith(d) for d in dirs) or any(g.match(rel) for g in globs)


wanted = {}
java = os.path.join(base, 'src/main/java')
for root, _, files in os.walk(java):
    for f in files:
        src = os.path.join(root, f)
        rel = os.path.relpath(src, java)
        if f.endswith(('.kt', '.java')) and not left_out(rel):
            wanted[rel] = src
stubs = os.path.join(base, 'stubs')
if os.path.isdir(stubs):
    for lib in sorted(os.listdir(stubs)):
        top = os.path.join(stubs, lib)
        for root, _, files in os.walk(top):
            for f in files:
                if f.endswith(('.kt', '.java')):
                    src = os.path.join(root, f)
                    rel = os.path.relpath(src, top)
                    if rel in wanted:
                        sys.exit(f'prepare-src: {rel} is both in src/main/java and in stubs/{lib}')
                    wanted[rel] = src
out = os.path.join(build, 'src')
for root, _, files in os.walk(out):
    for f in files:
        p = os.path.join(root, f)
        if os.path.relpath(p, out) not in wanted:
            os.remove(p)
copied = 0
for rel, src in wanted.items():
    dst = os.path.join(out, rel)
    s = os.stat(src)
    if os.path.exists(dst):
        d = os.stat(dst)
        if d.st_size == s.st_size and int(d.st_mtime) == int(s.st_mtime):
            continue
    os.makedirs(os.path.dirname(dst), exist_ok=True)
    shutil.copy2(src, dst)
    copied += 1
print(f'prepare-src: {len(wanted)} source files ({copied} copied) in {out}')
