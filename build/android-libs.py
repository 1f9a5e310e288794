#!/usr/bin/env python3
"""Prepares the Android libraries and resources for the Maven build (run once before mvn).

1. Resolves android/pom.xml's graph (POMs only), keeps one version per group:artifact and takes each
   artifact's type from its POM's packaging.
2. Downloads them through a flat POM and merges every AAR's classes.jar (and libs/*.jar) and the plain
   jars into target/android/android-libs.jar, which pom.xml names with scope system.
3. Stages the app's and the AARs' res/ folders with the small fix-ups that Debian's aapt (v1) needs, and
   runs aapt: R.java for the app and each AAR package, and target/resources.ap_ for Robolectric.
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile
import xml.etree.ElementTree as ET

TOP = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
OUT = os.path.join(TOP, 'target', 'android')
M2 = os.path.expanduser('~/.m2/repository')
DEP = 'org.apache.maven.plugins:maven-dependency-plugin:3.8.1'
FRAMEWORK = 'org.robolectric:android-all:14-robolectric-10818077'
# provided by the main POM (Kotlin and coroutines at its own versions)
SKIP_GROUPS = ('org.jetbrains.kotlin', 'org.jetbrains.kotlinx')


def mvn(*args, pom):
    subprocess.run(['mvn', '-q', '-B', '-f', pom] + list(args), check=True)


def version_key(v):
    return [int(p) if p.isdigit() else p for p in re.split(r'[.\-]', v)]


def packaging(g, a, v):
    pom = os.path.join(M2, g.replace('.', '/'), a, v, '%s-%s.pom' % (a, v))
    text = open(pom, encoding='utf-8', errors='replace').read()
    m = re.search(r'<packaging>\s*(\w+)\s*</packaging>', text)
    return m.group(1) if m and m.group(1) in ('aar', 'jar') else 'jar'


def resolve():
    listing = os.path.join(OUT, 'collect.txt')
    mvn(DEP + ':collect', '-DincludeScope=runtime', '-DoutputFile=' + listing,
        pom=os.path.join(TOP, 'android', 'pom.xml'))
    best = {}
    for line in open(listing):
        parts = line.strip().split(':')
        if len(parts) < 5 or parts[0].startswith(SKIP_GROUPS):
            continue
        g, a, v = parts[0], parts[1], parts[3]
        if (g, a) not in best or version_key(v) > version_key(best[(g, a)]):
            best[(g, a)] = v
    deps = ''.join(
        '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>'
        '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>'
        '</dependency>\n' % (g, a, v, packaging(g, a, v)) for (g, a), v in sorted(best.items()))
    flat = os.path.join(OUT, 'flat-pom.xml')
    with open(flat, 'w') as f:
        f.write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
                '<groupId>flat</groupId><artifactId>flat</artifactId><version>1</version>'
                '<dependencies>\n%s</dependencies></project>\n' % deps)
    libs = os.path.join(OUT, 'libs')
    shutil.rmtree(libs, ignore_errors=True)
    mvn(DEP + ':copy-dependencies', '-DoutputDirectory=' + libs, pom=flat)
    g, a, v = FRAMEWORK.split(':')
    mvn(DEP + ':copy', '-Dartifact=%s:%s:%s' % (g, a, v), '-DoutputDirectory=' + OUT, pom=flat)
    return libs


def merge(libs):
    """One jar of all classes; the AARs are unpacked under target/android/aars for their resources."""
    merged = os.path.join(OUT, 'android-libs.jar')
    seen = set()
    shutil.rmtree(os.path.join(OUT, 'aars'), ignore_errors=True)
    with zipfile.ZipFile(merged + '.tmp', 'w', zipfile.ZIP_DEFLATED) as out:
        def add_jar(jar_path):
            with zipfile.ZipFile(jar_path) as jar:
                for info in jar.infolist():
                    n = info.filename
                    if n in seen or n.endswith('/') or re.match(r'META-INF/.*\.(SF|RSA|DSA)$', n):
                        continue
                    seen.add(n)
                    out.writestr(info, jar.read(n))
        for path in sorted(glob.glob(os.path.join(libs, '*'))):
            if path.endswith('.jar'):
                add_jar(path)
                continue
            name = os.path.basename(path)[:-4]
            unpacked = os.path.join(OUT, 'aars', name)
            shutil.rmtree(unpacked, ignore_errors=True)
            with zipfile.ZipFile(path) as aar:
                aar.extractall(unpacked)
            for jar in [os.path.join(unpacked, 'classes.jar')] + glob.glob(os.path.join(unpacked, 'libs', '*.jar')):
                if os.path.exists(jar):
                    add_jar(jar)
    os.replace(merged + '.tmp', merged)


def stage(src, dst, ids):
    """Copies a res folder with aapt v1's fix-ups, collecting every @+id it declares."""
    os.makedirs(dst, exist_ok=True)
    for folder in os.listdir(src):
        qualifiers = re.findall(r'-v(\d+)', folder)
        if qualifiers and int(qualifiers[0]) >= 30:
            continue
        target = 'xml' if folder == 'navigation' else folder
        os.makedirs(os.path.join(dst, target), exist_ok=True)
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            out = os.path.join(dst, target, f)
            if not f.endswith('.xml'):
                shutil.copyfile(path, out)
                continue
            text = open(path, encoding='utf-8').read()
            ids.update(re.findall(r'@\+id/([\w.]+)', text))
            text = text.replace('@navigation/', '@xml/')
            if folder.startswith('values'):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', text)
                text = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                              r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
            open(out, 'w', encoding='utf-8').write(text)


def resources(aars):
    staged = os.path.join(OUT, 'res')
    shutil.rmtree(staged, ignore_errors=True)
    ids = set()
    app = os.path.join(staged, 'app')
    stage(os.path.join(TOP, 'src', 'main', 'res'), app, ids)
    folders = ['-S', app]
    packages = []
    for name, package, res in aars:
        if package and package not in packages:
            packages.append(package)
        if res:
            stage(res, os.path.join(staged, name), ids)
            folders += ['-S', os.path.join(staged, name)]
    pinned = set(re.findall(r'<public type="id" name="(\w+)"', open(os.path.join(app, 'values', 'public.xml')).read()))
    with open(os.path.join(app, 'values', 'zz_all_ids.xml'), 'w') as f:
        f.write('<resources>\n%s</resources>\n' % ''.join(
            '<item type="id" name="%s"/>\n' % i for i in sorted(ids - pinned)))
    gen = os.path.join(TOP, 'target', 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    framework = os.path.join(OUT, FRAMEWORK.split(':')[1] + '-' + FRAMEWORK.split(':')[2] + '.jar')
    aapt = subprocess.run(['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
                    '-M', os.path.join(TOP, 'src', 'main', 'AndroidManifest.xml'), '-I', framework]
                   + folders + ['--extra-packages', ':'.join(packages), '-J', gen,
                                '-F', os.path.join(TOP, 'target', 'resources.ap_')])
    if aapt.returncode:
        sys.exit('aapt failed')
    # R.navigation: the graphs were staged as xml resources
    graphs = [f[:-4] for f in os.listdir(os.path.join(TOP, 'src', 'main', 'res', 'navigation'))] \
        if os.path.isdir(os.path.join(TOP, 'src', 'main', 'res', 'navigation')) else []
    r_java = os.path.join(gen, 'com', 'syrano', 'calicutuniversity', 'R.java')
    text = open(r_java).read()
    nav = ''.join('        public static final int %s = xml.%s;\n' % (g, g) for g in graphs)
    text = text.rstrip()[:-1] + '    public static final class navigation {\n%s    }\n}\n' % nav
    open(r_java, 'w').write(text)


def main():
    os.makedirs(OUT, exist_ok=True)
    if '--res-only' not in sys.argv:
        merge(resolve())
    aars = []
    for d in sorted(glob.glob(os.path.join(OUT, 'aars', '*'))):
        manifest = ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot()
        res = os.path.join(d, 'res')
        aars.append((os.path.basename(d), manifest.get('package'), res if os.path.isdir(res) else None))
    resources(aars)


if __name__ == '__main__':
    main()
