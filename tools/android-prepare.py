#!/usr/bin/env python3
"""Build step run by Maven (antrun, generate-sources): unpacks the AAR dependencies that
maven-dependency-plugin copied into target/aars and target/test-aars, makes their resources readable
by Debian's aapt (v1), runs aapt over the app's and the libraries' resources to generate the R
classes and target/resources.ap_, and writes the file through which Robolectric finds them."""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(ROOT, 'src/main/AndroidManifest.xml')
APP_PACKAGE = 'translate.all.language.translatorapp'
# aapt resource order: each library before those it depends on (the first -S wins).
ORDER = '''koin-androidx-viewmodel koin-androidx-scope koin-android material play-services-tasks
play-services-basement glide gifdecoder lottie window viewpager2 transition room-runtime sqlite-framework
sqlite recyclerview lifecycle-extensions lifecycle-service dynamicanimation legacy-support-core-utils print
localbroadcastmanager documentfile databinding-adapters databinding-runtime viewbinding
customview-poolingcontainer coordinatorlayout constraintlayout cardview camera-view camera-video
camera-lifecycle tracing-ktx camera-camera2 camera-core exifinterface featurecombinationquery browser
appcompat fragment viewpager loader lifecycle-livedata emoji2-views-helper emoji2 lifecycle-process
drawerlayout customview cursoradapter appcompat-resources vectordrawable-animated interpolator
vectordrawable activity lifecycle-viewmodel-savedstate savedstate lifecycle-livedata-core core-ktx
lifecycle-viewmodel core versionedparcelable lifecycle-runtime profileinstaller startup-runtime tracing
core-runtime annotation-experimental'''.split()


def framework_level():
    out = subprocess.run(['aapt', 'dump', 'badging', FRAMEWORK], capture_output=True, text=True).stdout
    m = re.search(r"sdkVersion:'(\d+)'", out)
    return int(m.group(1)) if m else 29


def unpack(aar_dir, classes_dir, skip=()):
    """Unzips each AAR once; its classes.jar and libs/*.jar go into classes_dir."""
    libs = []
    for aar in sorted(glob.glob(os.path.join(T, aar_dir, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        dest = os.path.join(T, 'aar', name)
        if not os.path.exists(dest + '.done'):
            shutil.rmtree(dest, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(dest)
            for jar in [os.path.join(dest, 'classes.jar')] + glob.glob(os.path.join(dest, 'libs', '*.jar')):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for n in z.namelist():
                            if n.endswith(('.class', '.kotlin_module')) or not n.endswith('/') and not n.startswith('META-INF'):
                                z.extract(n, os.path.join(T, classes_dir))
            open(dest + '.done', 'w').close()
        libs.append((re.sub(r'-\d[\w.\-]*$', '', name), dest))
    return libs


def fix_values(text):
    macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            n = re.match(r'<attr name="([^"]+)"\s*/>', line.strip())
            if n and n.group(1) in seen:
                out.append(re.sub(r'<attr name="[^"]+"\s*/>', '', line, count=1))
                continue
            if n:
                seen.add(n.group(1))
            out.append(line)
        return ''.join(out)
    text = re.sub(r'<declare-styleable.*?</declare-styleable>', dedupe, text, flags=re.S)
    for k, v in macros.items():
        text = text.replace('@macro/' + k, v)
    return text, macros


def fix_res(name, src, level):
    dest = os.path.join(T, 'aar-res', name)
    if os.path.exists(dest + '.done'):
        return dest
    shutil.rmtree(dest, ignore_errors=True)
    shutil.copytree(src, dest)
    for d in glob.glob(os.path.join(dest, '*')):
        m = re.search(r'-v(\d+)$', os.path.basename(d))
        if m and int(m.group(1)) > level:
            shutil.rmtree(d)
    macros = {}
    for f in glob.glob(os.path.join(dest, 'values*', '*.xml')):
        text, mac = fix_values(open(f, encoding='utf-8').read())
        macros.update(mac)
        open(f, 'w', encoding='utf-8').write(text)
    for f in glob.glob(os.path.join(dest, '*', '*.xml')):
        text = open(f, encoding='utf-8').read()
        new = text
        for k, v in macros.items():
            new = new.replace('@macro/' + k, v)
        if '/layout' in f:
            new = re.sub(r'"@id/', '"@+id/', new)
        new = re.sub(r'\s*android:lStar="[^"]*"', '', new)
        if new != text:
            open(f, 'w', encoding='utf-8').write(new)
    open(dest + '.done', 'w').close()
    return dest


def trim_r(gen, packages):
    """aapt copies the whole table into every extra package: keep each library's own names."""
    for pkg, rtxt in packages:
        path = os.path.join(gen, pkg.replace('.', '/'), 'R.java')
        if not os.path.exists(path):
            continue
        keep = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split()
            if len(parts) >= 3:
                keep.setdefault(parts[1], set()).add(parts[2])
        out, kind, skipping = [], None, False
        source = re.sub(r'/\*.*?\*/', '', open(path, encoding='utf-8').read(), flags=re.S)
        for line in source.splitlines(True):
            if not line.strip():
                continue
            if skipping:
                skipping = not line.rstrip().endswith(';')
                continue
            m = re.match(r'\s*public static final class (\w+) \{', line)
            if m:
                kind = m.group(1)
            f = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)\s*=', line)
            if f and kind and f.group(1) not in keep.get(kind, ()):
                skipping = not line.rstrip().endswith(';')
                continue
            out.append(line)
        text = ''.join(out)
        if pkg == 'androidx.core' and 'ColorStateListItem_lStar' in text:
            text = re.sub(r'(\n(\s*)public static final int ColorStateListItem_lStar\s*=\s*(\d+);)',
                          r'\1\n\2public static final int ColorStateListItem_android_lStar = \3;', text)
        open(path, 'w', encoding='utf-8').write(text)


def main():
    level = framework_level()
    main = {os.path.basename(a)[:-4] for a in glob.glob(os.path.join(T, 'aars', '*.aar'))}
    libs = unpack('aars', 'classes') + unpack('test-aars', 'test-classes', main)
    by_name = {n: d for n, d in libs}
    ordered = [n for n in ORDER if n in by_name] + sorted(n for n in by_name if n not in ORDER)
    res_dirs, packages = [], []
    for n in ordered:
        d = by_name[n]
        man = os.path.join(d, 'AndroidManifest.xml')
        pkg = re.search(r'package="([^"]+)"', open(man, encoding='utf-8').read()).group(1) if os.path.exists(man) else None
        rtxt = os.path.join(d, 'R.txt')
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            res_dirs.append(fix_res(n, os.path.join(d, 'res'), level))
        if pkg and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0 and pkg != APP_PACKAGE:
            packages.append((pkg, rtxt))
    gen = os.path.join(T, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', MANIFEST,
           '-S', os.path.join(ROOT, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    cmd += ['-I', FRAMEWORK, '-J', gen, '--extra-packages', ':'.join(sorted({p for p, _ in packages})),
            '-F', os.path.join(T, 'resources.ap_')]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)
    trim_r(gen, packages)
    cfg = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n'
                % (MANIFEST, os.path.join(T, 'resources.ap_'), APP_PACKAGE))


if __name__ == '__main__':
    main()
