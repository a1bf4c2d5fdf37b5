#!/bin/sh
# Made the placeholder files in stubs/server/media once (ImageMagick and ffmpeg from Debian); they are
# committed, so the build doesn't run this. One plain shape each, named by the file name the app asks for.
set -e
cd "$(dirname "$0")/media"
T=xc:none
convert -size 400x200 $T -fill '#3F7FBF' -draw 'roundrectangle 0,0 399,199 24,24' PNG32:widget_demo.png
convert -size 400x400 $T -fill '#ECEFF1' -draw 'circle 200,200 200,4' PNG32:clock_bg.png
convert -size 400x400 $T -fill '#CFD8DC' -draw 'circle 200,200 200,4' PNG32:widget_clock_bg.png
convert -size 400x400 $T -fill '#263238' -draw 'rectangle 193,100 207,210' PNG32:widget_kim_gio.png
convert -size 400x400 $T -fill '#455A64' -draw 'rectangle 196,40 204,210' PNG32:widget_kim_phut.png
convert -size 400x400 $T -fill '#E53935' -draw 'rectangle 198,20 202,220' PNG32:widget_kim_giay.png
convert -size 32x32 $T -fill '#FF9800' -draw 'circle 16,16 16,2' PNG32:widget_clock_dot_sec.png
convert -size 120x60 $T -fill '#546E7A' -draw 'roundrectangle 0,0 119,59 12,12' PNG32:widget_ampm_bg.png
convert -size 64x64 $T -fill '#FFB300' -draw 'rectangle 8,8 55,55' PNG32:widget_ic_calendar.png
convert -size 64x64 $T -fill '#E53935' -draw 'circle 32,32 32,8' PNG32:widget_ic_location.png
convert -size 64x64 $T -fill '#FF7043' -draw 'rectangle 26,4 38,60' PNG32:widget_ic_temp.png
convert -size 64x64 $T -fill '#FFFFFF' -draw 'polygon 44,8 44,56 12,32' PNG32:ic_previous_month.png
convert -size 64x64 $T -fill '#FFFFFF' -draw 'polygon 20,8 20,56 52,32' PNG32:ic_next_month.png
convert -size 200x200 $T -fill '#43A047' -draw 'roundrectangle 70,45 130,155 8,8' PNG32:battery_info.png
convert -size 192x192 $T -fill '#90A4AE' -draw 'roundrectangle 0,0 191,191 36,36' PNG32:icon_back.png
convert -size 192x192 $T -fill '#7E57C2' -draw 'roundrectangle 16,16 175,175 32,32' PNG32:default.png
convert -size 800x400 xc:'#283593' -quality 80 widget_bg.jpg
convert -size 540x960 xc:'#00897B' -quality 80 wallpaper_home.jpg
convert -size 540x960 xc:'#5C6BC0' -quality 80 default.jpg
ffmpeg -v error -y -f lavfi -i color=c=0x5C6BC0:s=360x640:d=2:r=15 -c:v libx264 -profile:v baseline -pix_fmt yuv420p \
  -movflags +faststart default.mp4
