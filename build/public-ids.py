#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins the resource ids that the code writes as numbers,
and the names that also stand in the decompiled R$*.java tables, to those values, so that the
numbers in the code and aapt's R agree. Run it after adding resources: python3 build/public-ids.py
"""
import os, re, glob

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
res = os.path.join(base, 'src/main/res')
java = os.path.join(base, 'src/main/java')
app = os.path.join(java, 'com/rallalor/save/worry')

# type byte of each resource type, as the code's numbers and the R$ tables use them
TYPE_IDS = {'drawable': 0x02, 'layout': 0x03, 'string': 0x05, 'dimen': 0x07, 'style': 0x08,
            'array': 0x0a, 'color': 0x0b, 'id': 0x0c, 'menu': 0x0d}
# numbers in the code whose resource has no name in any R$ table: named after their use
UNNAMED = {}
for unnamed_file in glob.glob(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'unnamed-*.txt')):
    for line in open(unnamed_file, encoding='utf-8'):
        line = line.split('#')[0].split()
        if len(line) == 2:
            UNNAMED[int(line[0], 0)] = line[1]

def defined():
    """(type, name) of every resource in src/main/res."""
    found = set()
    for path in glob.glob(os.path.join(res, '*', '*')):
        folder = os.path.basename(os.path.dirname(path)).split('-')[0]
        name = os.path.splitext(os.path.basename(path))[0].split('.')[0]
        if folder != 'values':
            found.add((folder, name))
            if path.endswith('.xml'):
                for ident in re.findall(r'@\+id/(\w+)', open(path, encoding='utf-8').read()):
                    found.add(('id', ident))
            continue
        text = open(path, encoding='utf-8').read()
        for kind, ident in re.findall(r'<(string|color|dimen|style|integer|bool|string-array|array|integer-array|item type="id")\s+name="([\w.]+)"', text):
            kind = {'string-array': 'array', 'integer-array': 'array', 'item type="id"': 'id'}.get(kind, kind)
            found.add((kind, ident.replace('.', '_')))
        for ident in re.findall(r'<item\s+name="(\w+)"\s+type="id"', text):
            found.add(('id', ident))
    return found

def tables():
    """name -> value for each R$ table."""
    values = {}
    for path in glob.glob(os.path.join(app, 'R$*.java')):
        kind = os.path.basename(path)[2:-5]
        for name, value in re.findall(r'int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;', open(path, encoding='utf-8').read()):
            values.setdefault(kind, {})[name] = int(value, 0)
    return values

def literals():
    found = set()
    for path in glob.glob(os.path.join(java, '**', '*.java'), recursive=True):
        if os.path.basename(path).startswith('R$'):
            continue
        for number in re.findall(r'\b(21[34]\d{7})\b', open(path, encoding='utf-8').read()):
            found.add(int(number))
    return found

have = defined()
tab = tables()
by_type = {v: k for k, v in TYPE_IDS.items()}
pins = {}
for number in literals():
    kind = by_type.get((number >> 16) & 0xff)
    if kind is None:
        continue
    names = [n for n, v in tab.get(kind, {}).items() if v == number]
    if not names and kind == 'style':
        names = [n for n, v in tab.get('style', {}).items() if v & 0xffff == number & 0xffff]
    name = UNNAMED.get(number) or (names[0] if names else None)
    if name and (kind, name) in have:
        pins[(kind, name)] = number
taken = set(pins.values())
for kind, table in tab.items():
    if kind not in TYPE_IDS:
        continue
    for name, value in table.items():
        if (kind, name) in have and (kind, name) not in pins and value not in taken \
                and (value >> 16) & 0xff == TYPE_IDS[kind]:
            pins[(kind, name)] = value
            taken.add(value)
with open(os.path.join(res, 'values', 'public.xml'), 'w', encoding='utf-8') as out:
    out.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- Made by build/public-ids.py. -->\n<resources>\n')
    for (kind, name), value in sorted(pins.items(), key=lambda p: p[1]):
        if kind == 'id':
            out.write('    <item type="id" name="%s" />\n' % name)
        out.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (kind, name, value))
    out.write('</resources>\n')
print(len(pins), 'ids pinned')
