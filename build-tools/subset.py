#!/usr/bin/env python3
"""Maintains the build's include list: finds the largest set of src/main/java files that compiles
(a file is left out when it has a compile error or uses, by name, a file that is left out) and writes
it as REPO/sources.txt. Runs `mvn -o compile` in REPO once a round until the build passes.
Usage: python3 build-tools/subset.py REPO [--from OLD_SOURCES_TXT] [--exclude FILE...]
(REPO: a scratch checkout; --from starts from an earlier list, so only changed files are tried.)"""
import os, re, sys, subprocess, collections
repo = os.path.abspath(sys.argv[1]); src = os.path.join(repo, 'src/main/java')
files = []
for d, _, fs in os.walk(src):
    for f in fs:
        if f.endswith(('.kt', '.java')): files.append(os.path.relpath(os.path.join(d, f), src))
files.sort()
decl = collections.defaultdict(set)   # fqn -> files
pkg_of, text = {}, {}
top = re.compile(r'^(?:@\w+(?:\([^)]*\))?\s+)*(?:(?:public|private|internal|protected|abstract|open|final|sealed|data|enum|annotation|inline|value|static|strictfp|inner|operator|infix|tailrec|suspend|external|expect|actual|const|lateinit|fun\s+interface)\s+)*(?:(?:class|interface|object|@interface|record|typealias)\s+(\w+)|(?:fun|val|var)\s+(?:<[^>]*>\s*)?(?:[\w.<>?*, ]+\.)?(\w+))', re.M)
for f in files:
    t = open(os.path.join(src, f), errors='replace').read(); text[f] = t
    m = re.search(r'^package\s+([\w.]+)', t, re.M); pkg = m.group(1) if m else ''; pkg_of[f] = pkg
    for m in top.finditer(t):
        decl[pkg + '.' + (m.group(1) or m.group(2))].add(f)
bypkg = collections.defaultdict(dict)
for fq, fs in decl.items():
    p, n = fq.rsplit('.', 1); bypkg[p].setdefault(n, set()).update(fs)
ident = re.compile(r'\b[A-Za-z_]\w*\b')
deps = {}
for f in files:
    t = text[f]; d = set()
    for m in re.finditer(r'^import\s+(?:static\s+)?([\w.]+)', t, re.M):
        parts = m.group(1).split('.')
        for i in range(len(parts), 1, -1):
            fq = '.'.join(parts[:i])
            if fq in decl: d |= decl[fq]; break
    same = bypkg.get(pkg_of[f], {})
    if same:
        for w in set(ident.findall(re.sub(r'//[^\n]*|/\*.*?\*/', '', t, flags=re.S))):
            if w in same: d |= same[w]
    d.discard(f); deps[f] = d
rdeps = collections.defaultdict(set)
for f, ds in deps.items():
    for g in ds: rdeps[g].add(f)
excluded = set(sys.argv[sys.argv.index('--exclude') + 1:]) if '--exclude' in sys.argv else set()
if '--from' in sys.argv:
    # start from an earlier include list: every file it leaves out stays out at first
    pats = [l.split('#', 1)[0].strip() for l in open(sys.argv[sys.argv.index('--from') + 1])]
    def ant(p):
        out, i = '', 0
        while i < len(p):
            if p.startswith('**/', i): out += '(?:.*/)?'; i += 3
            elif p.startswith('**', i): out += '.*'; i += 2
            elif p[i] == '*': out += '[^/]*'; i += 1
            else: out += re.escape(p[i]); i += 1
        return re.compile(out + '$')
    rx = [ant(p) for p in pats if p]
    excluded |= {f for f in files if not any(r.match(f) for r in rx)}
err = re.compile(r'^\[ERROR\] (?:e: )?(?:file://)?(\S+?\.(?:kt|java)):? ?[\[(](-?\d+), ?(-?\d+)[\])]')
def close(ex):
    todo = list(ex); ex = set(ex)
    while todo:
        g = todo.pop()
        for f in rdeps[g]:
            if f not in ex: ex.add(f); todo.append(f)
    return ex
def patterns(incl):
    out = []
    def walk(d):
        under = [f for f in files if f.startswith(d)]
        if under and all(f in incl for f in under) and d: out.append(d + '**'); return
        subdirs = sorted({f[len(d):].split('/')[0] for f in under if '/' in f[len(d):]})
        for f in under:
            if '/' not in f[len(d):] and f in incl: out.append(f)
        for s in subdirs: walk(d + s + '/')
    walk('')
    return out
rnd = 0
while True:
    rnd += 1
    excluded = close(excluded)
    incl = [f for f in files if f not in excluded]
    with open(os.path.join(repo, 'sources.txt'), 'w') as fh:
        fh.write("# The build's include list: one Ant pattern a line, relative to src/main/java; '#' starts a comment.\n"
                 "# The build compiles exactly these files, plus stubs/ and generated code (mvn -Pall: every file).\n"
                 "# Written by build-tools/subset.py: the files that compile now.\n")
        fh.write('\n'.join(patterns(set(incl))) + '\n')
    log = os.path.join(repo, 'target', f'subset-{rnd}.log')
    os.makedirs(os.path.dirname(log), exist_ok=True)
    r = subprocess.run(f'mvn -B -o compile > {log} 2>&1', shell=True, cwd=repo,
                       env=dict(os.environ, MAVEN_OPTS='-Xmx8g'))
    bad = set()
    for line in open(log, errors='replace'):
        m = err.match(line.strip())
        if m:
            rel = re.sub(r'^.*?/(included-src|src/main/java)/', '', m.group(1))
            if rel in text: bad.add(rel)
    print(f'round {rnd}: {len(incl)} included, rc={r.returncode}, {len(bad)} files with errors', flush=True)
    if r.returncode == 0: break
    if not bad:
        print('build failed without file errors; see', log); sys.exit(1)
    excluded |= bad
print('final', len(incl), 'of', len(files))
