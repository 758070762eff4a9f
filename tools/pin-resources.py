#!/usr/bin/env python3
"""pin-resources.py R_JAVA RES_DIR OUT_DIR
Copies RES_DIR to OUT_DIR and adds values/public.xml, which pins every resource that R_JAVA (the
first commit's R.java) numbers and RES_DIR defines to that number, so aapt's R carries the same
values (attrs aside: aapt v1 wants attr as the first type, 0x7f01). Every id of R_JAVA is declared
(values/pinned_ids.xml) and pinned; its `id_2` class is `id`."""
import os, re, shutil, sys
import xml.etree.ElementTree as ET

r_java, res, out = sys.argv[1:4]
pins, cls = [], None
for line in open(r_java, encoding="utf-8"):
    m = re.match(r"\s*public static final class (\w+)", line)
    if m:
        cls = {"id_2": "id"}.get(m.group(1), m.group(1))
    m = re.match(r"\s*public static final int (\w+) = (0x7f[0-9a-f]{6});", line)
    if m and cls not in ("styleable", "attr"):
        pins.append((cls, m.group(1), m.group(2)))

defined = set()
for d in os.listdir(res):
    typ = d.split("-")[0]
    for f in os.listdir(os.path.join(res, d)):
        if typ != "values":
            defined.add((typ, f.split(".")[0]))
            continue
        for e in ET.parse(os.path.join(res, d, f)).getroot():
            tag = {"string-array": "array", "integer-array": "array", "declare-styleable": None}.get(e.tag, e.tag)
            if tag == "item":
                tag = e.get("type")
            if tag and e.get("name"):
                defined.add((tag, e.get("name")))
            for a in e.iter("attr") if e.tag == "declare-styleable" else []:
                defined.add(("attr", a.get("name")))

shutil.rmtree(out, ignore_errors=True)
shutil.copytree(res, out)
os.makedirs(os.path.join(out, "values"), exist_ok=True)
with open(os.path.join(out, "values", "pinned_ids.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    f.writelines('  <item type="id" name="%s"/>\n' % n for t, n, _ in pins if t == "id" and ("id", n) not in defined)
    f.write("</resources>\n")
with open(os.path.join(out, "values", "public.xml"), "w", encoding="utf-8") as f:
    f.write("<resources>\n")
    f.writelines('  <public type="%s" name="%s" id="%s"/>\n' % p for p in pins if p[0] == "id" or p[:2] in defined)
    f.write("</resources>\n")
