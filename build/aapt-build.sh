#!/bin/bash
# The aapt step of the Maven build (exec-maven-plugin, phase generate-sources), with Debian's aapt v1:
#  1. unpacks every AAR once; its classes.jar (+ libs/*.jar) go to target/classes (target/test-classes
#     for AARs that only the tests bring: androidx.test monitor, espresso-idling-resource);
#  2. makes each library's res readable for aapt v1 (rewrites listed in sanitise_res below);
#  3. stages the app's res (navigation/ compiled as xml/), with a generated public.xml that pins every
#     resource to the id that the committed R.java gives it, and the type slots of the library-only types;
#  4. runs aapt -> target/resources.ap_ and the R classes of every library package with res
#     (target/generated-sources/aapt); the app's own generated R.java is dropped (the committed one is used);
#  5. fails with a list if any constant of the committed R.java differs from the built table.
# Usage: bash build/aapt-build.sh BASEDIR BUILD_DIR     (needs aapt, android-framework-res, unzip, java, perl)
set -euo pipefail

BASE=$(cd "$1" && pwd)
OUT=$2
mkdir -p "$OUT"
OUT=$(cd "$OUT" && pwd)
W=$OUT/aapt
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT_MAX_API=${AAPT_MAX_API:-29}
APP_PKG=com.rensatra.nxgjsgcl
APP_R=$BASE/src/main/java/${APP_PKG//.//}/R.java
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res

for tool in "$AAPT" unzip java perl; do
    command -v "$tool" >/dev/null || { echo "aapt-build: '$tool' not found (apt-get install -y aapt android-framework-res unzip)" >&2; exit 1; }
done
[ -f "$FRAMEWORK_RES" ] || { echo "aapt-build: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }
[ -f "$MANIFEST" ] || { echo "aapt-build: $MANIFEST missing" >&2; exit 1; }
[ -d "$RES" ] || { echo "aapt-build: $RES missing" >&2; exit 1; }
[ -f "$APP_R" ] || { echo "aapt-build: $APP_R missing" >&2; exit 1; }
if [ -f "$RES/values/public.xml" ]; then
    echo "aapt-build: src/main/res/values/public.xml must not exist: the build generates it from R.java" >&2; exit 1
fi

# ---------------------------------------------------------------- 1. AARs
split() { [ -f "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t MAIN_AARS < <(split "$W/aars-main.txt")
mapfile -t ALL_AARS < <(split "$W/aars-all.txt")
declare -A IS_MAIN=()
for a in "${MAIN_AARS[@]}"; do IS_MAIN[$a]=1; done

# Rewrites that make library res readable for aapt v1 (never applied to the app's own res).
sanitise_res() {
    local res=$1 d api
    for d in "$res"/*/; do
        d=${d%/}
        api=$(basename "$d" | grep -oE -- '-v[0-9]+(-|$)' | grep -oE '[0-9]+' || true)
        # folders above the framework's API (29): aapt v1 rejects their attributes
        if [ -n "$api" ] && [ "$api" -gt "$AAPT_MAX_API" ]; then rm -rf "$d"; fi
    done
    find "$res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
        # <id name="x"/> (lifecycle, savedstate) -> <item type="id" name="x"/>
        s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        # <attr name="android:x" format=".."/> (constraintlayout): format of a framework attr is redefinition
        s{(<attr\b[^>]*>)}{ my $t = $1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
        # <dimen name="x">30%</dimen> (material 1.6): "Fraction types not allowed"
        s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;
    '
    # forward references to ids (material's time picker): "@id/x" -> "@+id/x"
    find "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    # <aapt:attr> inline resources -> files of their own
    if grep -rlq 'http://schemas.android.com/aapt' "$res"; then
        java "$BASE/build/InlineAaptAttr.java" "$res" >/dev/null
    fi
}

LIB_RES=()
LIB_PKGS=()
mkdir -p "$W/aar" "$W/stamps" "$OUT/classes" "$OUT/test-classes"
for aar in "${ALL_AARS[@]}"; do
    name=$(basename "$aar" .aar)
    d=$W/aar/$name
    if [ ! -f "$d/.unpacked" ]; then
        rm -rf "$d"
        mkdir -p "$d"
        unzip -q -o "$aar" -d "$d" || true
        [ -d "$d/res" ] && sanitise_res "$d/res"
        touch "$d/.unpacked"
    fi
    if [ -n "${IS_MAIN[$aar]:-}" ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
    stamp=$W/stamps/$name.$(basename "$dest")
    if [ ! -f "$stamp" ]; then
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
            [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
        done
        rm -rf "$dest/module-info.class" "$dest/META-INF/versions" "$dest/META-INF/MANIFEST.MF"
        touch "$stamp"
    fi
    if [ -n "${IS_MAIN[$aar]:-}" ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        LIB_RES+=("$d/res")
        pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && LIB_PKGS+=("$pkg")
    fi
done

# ---------------------------------------------------------------- 2./3. stage the app's res
STAGE=$W/app-res
rm -rf "$STAGE"
mkdir -p "$STAGE"
cp -r "$RES"/. "$STAGE"/
# aapt v1 has no navigation type: the graph is compiled as xml at R.java's navigation id
for nav in "$STAGE"/navigation*; do
    [ -d "$nav" ] || continue
    x=$STAGE/xml${nav##*/navigation}
    mkdir -p "$x"
    mv "$nav"/* "$x"/
    rmdir "$nav"
done
mkdir -p "$STAGE/values"

# Resource types of the libraries and of the app (folder names and values tags)
mapfile -t RES_TYPES < <(
    for r in "$STAGE" "${LIB_RES[@]}"; do
        for d in "$r"/*/; do d=$(basename "$d"); [ "${d%%-*}" != values ] && echo "${d%%-*} $(ls "$r/$d" | head -1 | sed 's/\..*//')"; done
        cat "$r"/values*/*.xml 2>/dev/null | perl -ne '
            while (/<(item\b[^>]*\btype="(\w+)"[^>]*|string-array|integer-array|array|string|color|dimen|bool|integer|plurals|fraction|drawable|style|declare-styleable|attr)\b([^>]*)>/g) {
                my ($tag, $t, $rest) = ($1, $2, $1 . $3);
                my ($n) = $rest =~ /\bname="([^"]+)"/; next unless defined $n;
                $tag =~ s/\s.*//s;
                $t //= { "string-array" => "array", "integer-array" => "array", "declare-styleable" => "attr" }->{$tag} // $tag;
                next if $tag eq "declare-styleable";
                print "$t $n\n";
            }'
    done | sort -u -k1,1)

# values/zz_public.xml: every constant of R.java at its id, and a pin for each type that R.java lacks
# (aapt v1 aborts with "First type is not attr!" if any type lands in slot 0x01, which R.java's attr at 0x04 leaves free)
printf '%s\n' "${RES_TYPES[@]}" | perl -e '
    my ($rjava, $out, $ids_out, $stage) = @ARGV;
    my $src = do { open my $fh, "<", $rjava or die; local $/; <$fh> };
    my (%types, @pub);
    while ($src =~ /class (\w+) \{(.*?)private \1\(\)/sg) {
        my ($type, $body) = ($1, $2);
        next if $type eq "styleable";
        $type = "xml" if $type eq "navigation";
        while ($body =~ /int (\w+) = (0x[0-9a-fA-F]+|\d+);/g) {
            my ($name, $v) = ($1, $2);
            $v = hex($v) if $v =~ /^0x/;
            next if $type eq "anim" && $name eq "pop_enter";   # slot 0x01 must hold attr or nothing
            $types{$type} = 1;
            push @pub, [$type, $name, $v];
        }
    }
    # R.java writes "." of a resource name as "_" (style Theme.MyApplication -> Theme_MyApplication):
    # public.xml takes the name as the app res defines it
    my %dotted;
    for my $f (glob("$stage/values*/*.xml")) {
        my $x = do { open my $v, "<", $f or die; local $/; <$v> };
        while ($x =~ /<[\w-]+\b[^>]*\bname="([^":]+\.[^":]*)"/g) { my $n = $1; (my $k = $n) =~ s/\./_/g; $dotted{$k} = $n; }
    }
    $_->[1] = $dotted{$_->[1]} // $_->[1] for @pub;
    my %slot = (bool => 0x05, integer => 0x0b, interpolator => 0x0c, anim => 0x0e, plurals => 0x12);
    my %pin = (bool => "abc_action_bar_embed_tabs", integer => "abc_config_activityDefaultDur",
               interpolator => "btn_checkbox_checked_mtrl_animation_interpolator_0", anim => "abc_fade_in",
               plurals => "mtrl_badge_content_description");
    my $next = 0x16;
    my %first;
    while (<STDIN>) { chomp; my ($t, $n) = split / /; $first{$t} //= $n if defined $n && $n ne ""; }
    for my $t (sort keys %first) {
        next if $types{$t} || $t eq "id";
        if (exists $slot{$t}) { push @pub, [$t, $pin{$t}, 0x7f000000 | ($slot{$t} << 16)]; }
        else { push @pub, [$t, $first{$t}, 0x7f000000 | ($next++ << 16)]; }
        $types{$t} = 1;
    }
    open my $o, ">", $out or die;
    print $o "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by build/aapt-build.sh from R.java -->\n<resources>\n";
    printf $o "    <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", @$_ for @pub;
    print $o "</resources>\n";
    close $o;
    # ids that the app res does not declare in values (layouts only have @+id/, which public.xml does not count)
    my %declared;
    for my $f (glob("$stage/values*/*.xml")) {
        my $x = do { open my $v, "<", $f or die; local $/; <$v> };
        $declared{$1} = 1 while $x =~ /<item\b[^>]*\bname="([^"]+)"[^>]*\btype="id"/g;
        $declared{$1} = 1 while $x =~ /<item\b[^>]*\btype="id"[^>]*\bname="([^"]+)"/g;
    }
    open my $i, ">", $ids_out or die;
    print $i "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by build/aapt-build.sh: the ids of R.java -->\n<resources>\n";
    print $i "    <item type=\"id\" name=\"$_->[1]\"/>\n" for grep { $_->[0] eq "id" && !$declared{$_->[1]} } @pub;
    print $i "</resources>\n";
    close $i;
' "$APP_R" "$STAGE/values/zz_public.xml" "$STAGE/values/zz_pinned_ids.xml" "$STAGE"

# ---------------------------------------------------------------- 4. aapt
GEN=$W/r-all
rm -rf "$GEN"
mkdir -p "$GEN"
ARGS=(package -f -m --auto-add-overlay --no-version-vectors
      -M "$MANIFEST" -I "$FRAMEWORK_RES" -S "$STAGE")
for r in "${LIB_RES[@]}"; do ARGS+=(-S "$r"); done
[ -d "$BASE/src/main/assets" ] && ARGS+=(-A "$BASE/src/main/assets")
EXTRA=$(printf '%s\n' "${LIB_PKGS[@]}" | sort -u | grep -vx "$APP_PKG" | paste -sd: -)
[ -n "$EXTRA" ] && ARGS+=(--extra-packages "$EXTRA")
ARGS+=(-J "$GEN" -F "$OUT/resources.ap_")
if ! "$AAPT" "${ARGS[@]}" > "$W/aapt.log" 2>&1; then
    cat "$W/aapt.log" >&2
    echo "aapt-build: aapt failed (command: $AAPT ${ARGS[*]})" >&2
    exit 1
fi

# ---------------------------------------------------------------- 5. the committed R.java against the built table
GEN_R=$GEN/${APP_PKG//.//}/R.java
perl -e '
    my ($committed, $built) = @ARGV;
    sub slurp { open my $f, "<", $_[0] or die "$_[0]: $!"; local $/; my $s = <$f>; close $f; $s }
    sub parse {
        my ($src) = @_; my (%int, %arr);
        while ($src =~ /static final class (\w+) \{(.*?)\n    \}/sg) {
            my ($type, $body) = ($1, $2);
            $type = "xml" if $type eq "navigation";
            while ($body =~ /int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);/g) { my ($n, $v) = ($1, $2); $int{"$type.$n"} = $v =~ /^0x/ ? hex($v) : $v; }
            while ($body =~ /int\[\] (\w+)\s*=\s*\{(.*?)\};/sg) { $arr{"$type.$1"} = [grep { length } map { s/^\s+|\s+$//gr } split /,/, $2]; }
        }
        return (\%int, \%arr);
    }
    my ($ci, $ca) = parse(slurp($committed));
    my ($bi, $ba) = parse(slurp($built));
    my @bad;
    for my $k (sort keys %$ci) {
        next if $k eq "anim.pop_enter";   # the one constant aapt v1 cannot build (slot 0x01 must hold attr)
        if (!exists $bi->{$k}) { push @bad, sprintf("%s = 0x%08x: not in the built table", $k, $ci->{$k}); }
        elsif ($bi->{$k} != $ci->{$k}) { push @bad, sprintf("%s = 0x%08x, built 0x%08x", $k, $ci->{$k}, $bi->{$k}); }
    }
    for my $k (sort keys %$ca) {
        my ($c, $b) = ($ca->{$k}, $ba->{$k});
        if (!$b) { push @bad, "$k: styleable not in the built table"; next; }
        if (@$c != @$b) { push @bad, "$k: " . scalar(@$c) . " attrs, built " . scalar(@$b); next; }
        for my $i (0 .. $#$c) {
            my $bv = hex($b->[$i]);
            if ($c->[$i] =~ /R\.attr\.(\w+)$/ && $c->[$i] !~ /^android\./) {
                my $cv = $ci->{"attr.$1"};
                push @bad, sprintf("%s[%d] = attr.%s, built 0x%08x", $k, $i, $1, $bv) unless defined $cv && $cv == $bv;
            } elsif ($bv >= 0x7f000000) {
                push @bad, sprintf("%s[%d] = %s, built app attr 0x%08x", $k, $i, $c->[$i], $bv);
            }
        }
    }
    if (@bad) {
        print STDERR "aapt-build: R.java differs from the built resource table (" . scalar(@bad) . "):\n";
        print STDERR "  $_\n" for @bad;
        exit 1;
    }
    printf "aapt-build: R.java matches the built table (%d constants, %d styleables)\n", scalar(keys %$ci) - 1, scalar(keys %$ca);
' "$APP_R" "$GEN_R"

# the libraries' R classes (same ids); the app's generated R.java is dropped in favour of the committed one
SRC_OUT=$OUT/generated-sources/aapt
rm -rf "$SRC_OUT"
mkdir -p "$SRC_OUT"
(cd "$GEN" && find . -name R.java ! -path "./${APP_PKG//.//}/*" -exec cp --parents {} "$SRC_OUT"/ \;)
echo "aapt-build: $(find "$SRC_OUT" -name R.java | wc -l) library R classes, $OUT/resources.ap_"
