#!/usr/bin/env python3
"""Link app + library (AAR) resources with Debian's aapt (v1, framework-res API 29).

Usage: aapt_res.py BASEDIR
Reads : BASEDIR/src/main/AndroidManifest.xml, BASEDIR/src/main/res,
        BASEDIR/target/aar/files/{main,test}/*.aar (copied there by maven-dependency-plugin)
Writes: BASEDIR/target/aar/{main,test}/<artifact>/{res,AndroidManifest.xml,R.txt} (unzipped AARs)
        BASEDIR/target/classes, BASEDIR/target/test-classes (each AAR's classes.jar and libs/*.jar)
        BASEDIR/target/aapt/resources.ap_          (binary resources + manifest, for Robolectric)
        BASEDIR/target/generated-sources/aapt/**/R.java (app package + every library package)
        BASEDIR/target/test-classes/com/android/tools/test_config.properties
Library XML that names android:* attributes unknown to API 29 (e.g. android:lStar) is filtered.
"""
import io, os, re, shutil, subprocess, sys, zipfile

FW = '/usr/share/android-framework-res/framework-res.apk'
base = os.path.abspath(sys.argv[1])
tgt = os.path.join(base, 'target')
work = os.path.join(tgt, 'aapt')
gen = os.path.join(tgt, 'generated-sources', 'aapt')
shutil.rmtree(work, ignore_errors=True); shutil.rmtree(gen, ignore_errors=True)
os.makedirs(work); os.makedirs(gen)

# unzip each AAR; its classes go to the main or test class output directory
for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
    files = os.path.join(tgt, 'aar', 'files', scope)
    for aar in sorted(os.listdir(files)) if os.path.isdir(files) else []:
        lib = os.path.join(tgt, 'aar', scope, 'lib', aar[:-4])
        shutil.rmtree(lib, ignore_errors=True)
        with zipfile.ZipFile(os.path.join(files, aar)) as z:
            for n in z.namelist():
                if n.startswith('res/') or n in ('AndroidManifest.xml', 'R.txt'):
                    z.extract(n, lib)
                elif n == 'classes.jar' or re.match(r'libs/[^/]+\.jar$', n):
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as jar:
                        for m in jar.namelist():
                            if m != 'META-INF/MANIFEST.MF' and not m.endswith('/'):
                                jar.extract(m, os.path.join(tgt, classes))

# attributes the API 29 framework knows
dump = subprocess.run(['aapt', 'dump', 'resources', FW], capture_output=True, text=True).stdout
fw_attrs = set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', dump))

def keep(name):
    return name in fw_attrs

RX_ATTR_DECL = re.compile(r'<attr\s+name="android:(\w+)"\s*(/>|>.*?</attr>)', re.S)
RX_ITEM = re.compile(r'<item\s+name="android:(\w+)"[^>]*?(/>|>.*?</item>)', re.S)
RX_XML_ATTR = re.compile(r'\s+android:(\w+)\s*=\s*"[^"]*"')
RX_ID = re.compile(r'<id\s+(name="[^"]+")\s*/>')
RX_REF = re.compile(r'\?android:attr/(\w+)|\?android:(\w+)')

dropped = {}
styleable_drops = set()   # (styleable, attr) whose android:attr was dropped
RX_STYLEABLE = re.compile(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', re.S)
def filt(text):
    for sm in RX_STYLEABLE.finditer(text):
        for am in re.finditer(r'<attr\s+name="android:(\w+)"', sm.group(2)):
            if not keep(am.group(1)):
                styleable_drops.add((sm.group(1).replace('.', '_'), am.group(1)))
    def sub_if_unknown(m):
        if keep(m.group(1)): return m.group(0)
        dropped[m.group(1)] = dropped.get(m.group(1), 0) + 1
        return ''
    text = RX_ATTR_DECL.sub(sub_if_unknown, text)
    text = RX_ITEM.sub(sub_if_unknown, text)
    text = RX_XML_ATTR.sub(sub_if_unknown, text)
    # aapt2-only shorthand: <id name="x"/> -> <item type="id" name="x"/>
    text = RX_ID.sub(r'<item type="id" \1/>', text)
    return text

# library packages & res dirs (main first, then test), in a stable order
libs = []
for scope in ('main', 'test'):
    d = os.path.join(tgt, 'aar', scope)
    if not os.path.isdir(d): continue
    for g in sorted(os.listdir(d)):
        for a in sorted(os.listdir(os.path.join(d, g))):
            libs.append(os.path.join(d, g, a))

packages, resdirs = [], []
for i, lib in enumerate(libs):
    man = os.path.join(lib, 'AndroidManifest.xml')
    pkg = None
    if os.path.exists(man):
        m = re.search(r'package\s*=\s*"([^"]+)"', open(man, encoding='utf-8').read())
        pkg = m.group(1) if m else None
    rtxt = os.path.join(lib, 'R.txt')
    has_symbols = os.path.exists(rtxt) and os.path.getsize(rtxt) > 0
    res = os.path.join(lib, 'res')
    has_res = os.path.isdir(res) and any(os.scandir(res))
    if pkg and (has_symbols or has_res) and pkg not in packages:
        packages.append(pkg)
    if has_res:
        out = os.path.join(work, 'libres', f'{i:03d}-{os.path.basename(lib)}')
        shutil.copytree(res, out)
        for dp, dn, fn in os.walk(out):
            for f in fn:
                if f.endswith('.xml'):
                    p = os.path.join(dp, f)
                    t = open(p, encoding='utf-8').read()
                    t2 = filt(t)
                    if t2 != t: open(p, 'w', encoding='utf-8').write(t2)
        resdirs.append(out)

app_manifest = os.path.join(base, 'src', 'main', 'AndroidManifest.xml')
app_pkg = re.search(r'package\s*=\s*"([^"]+)"', open(app_manifest).read()).group(1)
packages = [p for p in packages if p != app_pkg]
apk = os.path.join(work, 'resources.ap_')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
       '-M', app_manifest, '-I', FW, '-F', apk, '-J', gen,
       '-S', os.path.join(base, 'src', 'main', 'res')]
for r in resdirs:
    cmd += ['-S', r]
if packages:
    cmd += ['--extra-packages', ':'.join(packages)]
r = subprocess.run(cmd, capture_output=True, text=True)
if r.returncode != 0:
    sys.stderr.write(r.stdout + r.stderr)
    sys.exit('aapt failed')
# Library bytecode still reads R.styleable.<S>_android_<X> for a dropped attr (e.g. androidx.core's
# ColorStateListItem_android_lStar): alias it to the index of the library's own <S>_<X> if there is one,
# so that the field exists (NoSuchFieldError otherwise) and reads the app-namespace twin attribute.
aliased = 0
for dp, dn, fn in os.walk(gen):
    for f in fn:
        if f != 'R.java': continue
        p = os.path.join(dp, f); t = open(p, encoding='utf-8').read(); add = []
        for S, X in sorted(styleable_drops):
            m = re.search(r'public static final int ' + re.escape(S) + '_' + re.escape(X) + r'\s*=\s*(\d+);', t)
            if m and f'{S}_android_{X}' not in t:
                add.append(f'        public static final int {S}_android_{X}={m.group(1)};')
        if add:
            i = t.index('public static final class styleable {') + len('public static final class styleable {')
            t = t[:i] + '\n' + '\n'.join(add) + t[i:]
            open(p, 'w', encoding='utf-8').write(t); aliased += len(add)
if aliased:
    print(f'aapt_res: aliased {aliased} R.styleable *_android_<dropped attr> fields: {sorted(styleable_drops)}')
if dropped:
    print('aapt_res: dropped android attrs unknown to API 29:', ', '.join(f'{k}x{v}' for k, v in sorted(dropped.items())))
print(f'aapt_res: {len(resdirs)} library res dirs, R for {app_pkg} + {len(packages)} library packages')

# Robolectric reads the classpath resource com/android/tools/test_config.properties (as AGP writes it)
tc = os.path.join(tgt, 'test-classes', 'com', 'android', 'tools')
os.makedirs(tc, exist_ok=True)
with open(os.path.join(tc, 'test_config.properties'), 'w') as f:
    f.write(f'android_resource_apk={apk}\n')
    f.write(f'android_merged_manifest={app_manifest}\n')
    f.write(f'android_custom_package={app_pkg}\n')
