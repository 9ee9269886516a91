#!/usr/bin/env python3
"""Dev-time helper: writes src/main/res/values/public.xml, pinning each resource that exists under
src/main/res to the id the committed R.java gives it (aapt then assigns exactly those ids)."""
import glob, os, re
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
r_java = open(os.path.join(root, 'src/main/java/com/dalroza/xiaozhang/R.java')).read()
res = os.path.join(root, 'src/main/res')
have = set()
for f in glob.glob(res + '/*/*'):
    kind = os.path.basename(os.path.dirname(f)).split('-')[0]
    if kind != 'values':
        have.add((kind, os.path.basename(f).split('.')[0]))
    elif not f.endswith('public.xml'):
        for t, n in re.findall(r'<(string|color|style|dimen)\s+name="([^"]+)"', open(f).read()):
            have.add((t, n))
        for n in re.findall(r'<item\s+name="([^"]+)"\s+type="([^"]+)"', open(f).read()):
            have.add((n[1], n[0]))
names = {(t, n.replace('.', '_')): n for t, n in have}
lines = []
for cls, body in re.findall(r'class (\w+) \{(.*?)\n  \}', r_java, re.S):
    for field, val in re.findall(r'public static int (\w+) = (\d+);', body):
        if (cls, field) in names:
            lines.append(f'    <public type="{cls}" name="{names[(cls, field)]}" id="0x{int(val):08x}"/>')
with open(os.path.join(res, 'values/public.xml'), 'w') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Pins the ids that the committed R.java gives. Written by tools/public-xml.py. -->\n<resources>\n'
            + '\n'.join(sorted(lines)) + '\n</resources>\n')
print(len(lines), 'pinned')
