#!/bin/sh
# Run by Maven (generate-test-resources): makes what surefire's argLine in pom.xml names, so that the runs reach
# StubServer instead of the app's fixed hosts, on this machine only:
# - target/stub-server/hosts, the JVM's host-name file (jdk.net.hosts.file): every host below is $STUB_IP, by default
#   a loopback address taken from this checkout's path, so that runs in two checkouts can each bind port 443;
# - target/stub-server/server.p12, a PKCS12 key store with one self-signed key whose certificate names every host:
#   the JVM's trust store (javax.net.ssl.trustStore) and StubServer's key. Made again when this file changes.
set -e
cd "$(dirname "$0")/../.."
D=target/stub-server
HOSTS="ipinfo.io control.example api.example themes.example themes-cdn.example cdn.example cdn.themes.example
themepack.example api.openweathermap.org pro.openweathermap.org openweathermap.org"
mkdir -p $D
STUB_IP=${STUB_IP:-127.0.$(pwd | cksum | awk '{ print $1 % 250 + 1 }').1}
printf '127.0.0.1 localhost\n%s %s\n' "$STUB_IP" "$(echo $HOSTS)" > $D/hosts
if [ ! $D/server.p12 -nt "$0" ]; then
  rm -f $D/server.p12
  ${JAVA_HOME:+$JAVA_HOME/bin/}keytool -genkeypair -noprompt -keystore $D/server.p12 -storetype PKCS12 \
    -storepass stubserver -alias stubserver -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub-server \
    -ext "SAN=$(echo $HOSTS | sed 's/^/dns:/; s/ /,dns:/g')"  2>/dev/null
fi
