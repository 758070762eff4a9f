#!/bin/sh
# Regenerates the flat dependency list of aar-deps/pom.xml (max version wins; pins below).
# Usage: sh tools/closure.sh > /tmp/closure.xml, then paste it into aar-deps/pom.xml.
L=2.6.2; K=1.9.24; C=1.7.1
pins=""
for a in lifecycle-common lifecycle-common-java8 lifecycle-runtime lifecycle-runtime-ktx lifecycle-livedata lifecycle-livedata-core lifecycle-livedata-core-ktx lifecycle-livedata-ktx lifecycle-viewmodel lifecycle-viewmodel-ktx lifecycle-viewmodel-savedstate lifecycle-process lifecycle-service; do pins="$pins --pin=androidx.lifecycle:$a@$L"; done
for a in kotlin-stdlib kotlin-stdlib-common kotlin-stdlib-jdk7 kotlin-stdlib-jdk8 kotlin-reflect; do pins="$pins --pin=org.jetbrains.kotlin:$a@$K"; done
for a in kotlinx-coroutines-core kotlinx-coroutines-android kotlinx-coroutines-core-jvm; do pins="$pins --pin=org.jetbrains.kotlinx:$a@$C"; done
pins="$pins --pin=androidx.core:core@1.6.0 --pin=androidx.core:core-ktx@1.6.0 --pin=androidx.appcompat:appcompat@1.3.1 --pin=androidx.appcompat:appcompat-resources@1.3.1"
pins="$pins --pin=androidx.activity:activity@1.2.4 --pin=androidx.fragment:fragment@1.3.6 --pin=androidx.recyclerview:recyclerview@1.2.1"
pins="$pins --pin=androidx.constraintlayout:constraintlayout@2.1.4 --pin=com.google.android.material:material@1.4.0 --pin=androidx.annotation:annotation@1.3.0"
pins="$pins --pin=androidx.exifinterface:exifinterface@1.3.3 --pin=androidx.transition:transition@1.2.0 --pin=androidx.vectordrawable:vectordrawable@1.1.0 --pin=androidx.vectordrawable:vectordrawable-animated@1.1.0"
exec python3 "$(dirname "$0")/aar_closure.py" \
  androidx.appcompat:appcompat:1.3.1 androidx.recyclerview:recyclerview:1.2.1 androidx.cardview:cardview:1.0.0 \
  androidx.constraintlayout:constraintlayout:2.1.4 androidx.core:core-ktx:1.6.0 \
  androidx.lifecycle:lifecycle-viewmodel-ktx:$L androidx.lifecycle:lifecycle-livedata-ktx:$L androidx.lifecycle:lifecycle-runtime-ktx:$L \
  androidx.fragment:fragment:1.3.6 androidx.databinding:databinding-runtime:9.0.0 androidx.databinding:databinding-adapters:9.0.0 \
  androidx.room:room-runtime:2.6.1 androidx.room:room-ktx:2.6.1 androidx.swiperefreshlayout:swiperefreshlayout:1.1.0 \
  androidx.viewpager:viewpager:1.0.0 androidx.viewpager2:viewpager2:1.0.0 \
  com.google.android.material:material:1.4.0 com.google.android.flexbox:flexbox:3.0.0 \
  com.google.android.exoplayer:exoplayer-core:2.19.1 com.google.android.exoplayer:exoplayer-ui:2.19.1 \
  com.jakewharton:butterknife:10.2.3 io.coil-kt:coil:2.2.2 io.coil-kt:coil-gif:2.2.2 io.coil-kt:coil-svg:2.2.2 \
  com.alipay.sdk:alipaysdk-android:15.8.12 com.beust:klaxon:5.5 com.blankj:utilcodex:1.30.6 \
  com.github.bumptech.glide:glide:4.12.0 com.facebook.fresco:fresco:2.5.0 \
  com.fasterxml.jackson.core:jackson-databind:2.13.5 io.github.h07000223:flycoTabLayout:3.0.0 \
  io.github.panpf.sketch3:sketch:3.2.0-beta02 \
  com.google.code.gson:gson:2.8.9 com.google.zxing:core:3.4.1 com.journeyapps:zxing-android-embedded:4.3.0 \
  com.koushikdutta.async:androidasync:3.1.0 io.github.lucksiege:pictureselector:v3.11.1 \
  com.squareup.moshi:moshi:1.12.0 com.squareup.moshi:moshi-kotlin:1.12.0 \
  com.tencent.mm.opensdk:wechat-sdk-android:6.8.0 com.tencent.tbs:tbssdk:44286 \
  com.yanzhenjie.recyclerview:x:1.3.2 de.hdodenhof:circleimageview:3.1.0 \
  io.reactivex.rxjava2:rxjava:2.2.21 io.reactivex.rxjava2:rxandroid:2.1.1 jp.wasabeef:recyclerview-animators:4.0.2 \
  org.jetbrains.kotlinx:kotlinx-coroutines-android:$C me.drakeet.support:toastcompat:1.1.0 \
  com.squareup.okhttp3:okhttp:3.14.9 com.squareup.okhttp3:logging-interceptor:3.14.9 \
  org.greenrobot:eventbus:3.2.0 org.xutils:xutils:3.8.5 com.github.permissions-dispatcher:permissionsdispatcher:4.8.0 \
  pl.droidsonroids.gif:android-gif-drawable:1.2.23 com.squareup.retrofit2:retrofit:2.9.0 \
  com.squareup.retrofit2:adapter-rxjava2:2.9.0 com.squareup.retrofit2:converter-jackson:2.9.0 com.squareup.retrofit2:converter-moshi:2.9.0 \
  com.jakewharton.timber:timber:4.7.1 $pins
