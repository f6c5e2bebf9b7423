import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.DataInputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class AppTHQblob extends MIDlet implements Runnable
{
private static boolean a ;
private static int g = 60 ;
private static int l ;
private static int[] a_7 = new int[72] ;
private static int m ;
private static final int[] b = new int[16] ;
private static int n ;
private static boolean c ;
private static int[] c_2 = { 3, 3, 3 } ;
private static int[] d = { 3, 3, 3 } ;
private static String a_13 ;
private static byte[] b_4 ;
private static DataInputStream a_14 ;
private static int o ;
private static int p ;
private static long a_15 ;
private static byte[][] a_16 ;
private static Image[] a_17 ;
private static boolean j_2 ;
private static int t ;
private static short[][] a_18 ;
private static short[][] b_6 ;
private static String b_7 ;
private static int[][] a_21 ;
private static int[] j_3 ;
private static int z ;
private static String c_7 ;
private static int A ;
private static String d_6 ;
private static int B ;
private static int C ;
private static int D ;
private static int E ;
private static final f[] a_22 ;
private static short[] a_23 ;
private static char a_24 ;
private static int F ;
private static int M ;
private static boolean w_3 ;
private static int az ;
private static boolean[] e_8 ;
private static int[] G_3 ;
private static int[] H_3 ;
private static int[][] c_10 ;
static int aF ;
private static boolean[] i_8 ;
private static boolean[] j_7 ;
private static int aS ;
private static int aT ;
private static int aU ;
private static byte[] B_4 ;
private static int[] P_2 ;
private static byte[] C_4 ;
private static boolean I_3 ;
private static int bs ;
private static boolean O_4 ;
private static boolean P_4 ;



// セーブデータを書き込む
private static void b (final String name)
{
try {
int length = 0 ;
if (name.equals ( "blobgd" )) {
if ( ! w_3) {
length = a (b_4 , length , P_4) ;
}
length = a (b_4 , length , O_4) ;
// Only the low 8 bits of c_2[1] are kept.
b_4[length ++] = (byte) c_2[1] ;
final int start = length ;
if ( ! w_3) {
// The layout here must match the reader. Without w_3 and P_4 the record is 323 bytes, and with P_4
// it grows to 401, so b_4 must hold at least that many.
int position = start ;
for (int i = 0 ;
i < 16 ;
i ++ ) {
// Array flags are stored inverted, with true as 0, unlike the single booleans above, which are
// stored as 1 for true.
b_4[position ++] = (byte) (e_8[i] ? 0 : 1) ;
}
for (int i = 0 ;
i < 17 ;
i ++ ) {
position = a (b_4 , position , G_3[i]) ;
position = a (b_4 , position , H_3[i]) ;
}
for (int i = 0 ;
i < 20 ;
i ++ ) {
for (int j = 0 ;
j < 2 ;
j ++ ) {
position = a (b_4 , position , c_10[j][i]) ;
}
}
position = a (b_4 , position , az) ;
length = a (b_4 , position , aF) ;
if (P_4) {
int position2 = length ;
for (int i = 0 ;
i < 16 ;
i ++ ) {
b_4[position2 ++] = (byte) (i_8[i] ? 0 : 1) ;
b_4[position2 ++] = (byte) (j_7[i] ? 0 : 1) ;
}
for (int i = 0 ;
i < 5 ;
i ++ ) {
b_4[position2 ++] = B_4[i] ;
position2 = a (b_4 , position2 , P_2[i]) ;
}
for (int i = 0 ;
i < 17 ;
i ++ ) {
b_4[position2 ++] = C_4[i] ;
}
b_4[position2 ++] = (byte) aS ;
b_4[position2 ++] = (byte) aT ;
b_4[position2 ++] = (byte) (I_3 ? 0 : 1) ;
b_4[position2 ++] = (byte) aU ;
length = position2 ;
}
}
}
final RecordStore store = RecordStore.openRecordStore (name , true) ;
final int count = store.getNumRecords () ;
// A new store gets record ID 1 from its first addRecord, which setRecord then overwrites on later
// saves.
if (count == 0) { // 新規作成
store.addRecord (b_4 , 0 , length) ;
}
else {
store.setRecord ( 1, b_4 , 0 , length) ;
}
store.closeRecordStore () ;
}
catch (final Exception e) {
// Any RecordStore failure is ignored and the caller is not told.
;
}
}



private static boolean a (final byte[] data , final int offset)
{
// Any nonzero byte reads as true.
return data[offset] != 0 ? true : false ;
}



private static int a_13 (final byte[] data , final int offset)
{
// Big-endian, the inverse of a(byte[], int, int). The signed first byte carries the sign into the
// result.
int value = data[offset + 0] ;
value <<= 8 ;
value |= (data[offset + 1] & 0x00FF) ;
value <<= 8 ;
value |= (data[offset + 2] & 0x00FF) ;
value <<= 8 ;
value |= (data[offset + 3] & 0x00FF) ;
return value ;
}



private static short a_14 (final byte[] data , final int offset)
{
short value = (short) data[offset + 0] ;
value <<= 8 ;
value |= (data[offset + 1] & 0x00FF) ;
return value ;
}



private static int a ( final byte[] data , int offset , final boolean value)
{
data[offset ++] = (byte) (value ? 1 : 0) ;
return offset ;
}



private static int a ( final byte[] data , int offset , final int value)
{
data[offset ++] = (byte) (value >> 24) ;
data[offset ++] = (byte) (value >> 16) ;
data[offset ++] = (byte) (value >>  8) ;
data[offset ++] = (byte) (value) ;
return offset ;
}



private static int b_6 (final int index , final int row , final int column)
{
// a_21[index] is stored row-major with j_3[index] columns per row.
return a_21[index][row * j_3[index] + column] ;
}



// 固定小数点 (12ビット) への変換
static final int n (final int value)
{
// Only values within ±524287 fit after the shift.
return value << 12 ;
}



static final int g (final int x , final int y)
{
// The long product keeps x * y from overflowing before the shift. For example, 1.5 (6144) times
// 2.0 (8192) gives 12288, which is 3.0.
return (int) ( ( (long) x * y) >> 12) ;
}



static final int h (final int x , final int y)
{
// A y of zero throws ArithmeticException. For example, 3.0 (12288) divided by 2.0 (8192) gives
// 6144, which is 1.5.
return (int) ( ( ( (long) x) << 12) / y) ;
}



// 固定小数点の平方根
static final int o (final int value)
{
// Shifting by 12 more bits gives the remainder 24 fractional bits, so its integer square root has
// 12, matching the input format. For example, 4.0 is 16384, the remainder is 4<<24, and the root
// is 8192, which is 2.0.
long remainder = ( (long) value) << 12 ;
long root = 0 ;
// 2^42 is the highest even power of two needed, since the remainder can reach about 2^43 for a
// positive int input.
long bit = 0x40000000000L ;
while (bit != 0) {
final long trial = root + bit ;
root >>= 1 ;
if (trial <= remainder) {
remainder -= trial ;
root += bit ;
}
bit >>= 2 ;
}
return (int) root ;
}



private static int p (final int x)
{
// All terms are 12-bit fixed point. 327664 * x leaves the int range once |x| passes 6553 (about
// 1.6), so inputs must stay inside that range.
final int value = (65519 * ( ( (x * ( (x * x) >> 12)) >> 12)) >> 12) - (327664 * x >> 12) ;
return -value >> 12 ;
}



private static Image a_15 (final String path)
{
try {
final Image image = Image.createImage (path) ;
return image ;
}
catch (final Exception e) {
return null ;
}
}



private static void a (final Graphics g , final Image image , final int x , final int y , final int anchor , final int manipulation)
{
final DirectGraphics dg = DirectUtils.getDirectGraphics (g) ;
dg.drawImage (image , x , y , anchor , manipulation) ;
}



// パレット画像を変換して ARGB に展開する。縦横が入れ替わったら true
private static final boolean a (final int[] argb , final byte[] indices , final int width , final int height , final byte[] palette , final byte[] alphas , final int transform)
{
int alphaCount = 0 ;
if (alphas != null) {
alphaCount = ( (alphas[0] & 0x00FF) << 24) |
( (alphas[1] & 0x00FF) << 16) |
( (alphas[2] & 0x00FF) <<  8) |
( (alphas[3] & 0x00FF) ) ;
}
// Low bits 1 or 3 mean a quarter turn, so the width and height of the output swap.
final boolean rotated = ( (transform & 3) != 1 && (transform & 3) != 3) ? false : true ;
final int newWidth = rotated ? height : width ;
final int newHeight = rotated ? width : height ;
final int halfHeight = newHeight >> 1 ;
final int halfWidth = newWidth >> 1 ;
final int length = width * height ;
byte[] pixels = indices ;
if (transform != 0) { // 通常の正置表示以外
final byte[] tmp = new byte[length] ;
final int width1 = width - 1 ;
final int height1 = height - 1 ;
final int newWidth1 = newWidth - 1 ;
final int newHeight1 = newHeight - 1 ;
switch (transform & 3) {
case 1: // 左に90度傾ける
for (int y = 0 ;
y < height ;
y ++ ) {
for (int x = 0 ;
x < width ;
x ++ ) {
// Source (x, y) goes to row newHeight-1-x, column y. For a 2x3 source, (0,0) lands at index 3.
tmp[ (newHeight1 - x) * newWidth + y] = indices[y * width + x] ;
}
}
break ;
case 2: // 180度傾ける
for (int y = 0 ;
y < height ;
y ++ ) {
for (int x = 0 ;
x < width ;
x ++ ) {
tmp[ (height1 - y) * width + width1 - x] = indices[y * width + x] ;
}
}
break ;
case 3: // 右に90度傾ける
for (int y = 0 ;
y < height ;
y ++ ) {
for (int x = 0 ;
x < width ;
x ++ ) {
tmp[x * newWidth + newWidth1 - y] = indices[y * width + x] ;
}
}
break ;
default:
System.arraycopy (indices , 0 , tmp , 0 , length) ;
break ;
}
// Flips run after the rotation, on the rotated dimensions. argb must hold width*height entries.
if ( (transform & 8) != 0) { // 上下反転
for (int x = 0 ;
x < newWidth ;
x ++ ) {
for (int y = 0 ;
y < halfHeight ;
y ++ ) {
final int top = y * newWidth + x ;
final int bottom = (newHeight1 - y) * newWidth + x ;
final byte b = tmp[top] ;
tmp[top] = tmp[bottom] ;
tmp[bottom] = b ;
}
}
}
if ( (transform & 4) != 0) { // 左右反転
for (int y = 0 ;
y < newHeight ;
y ++ ) {
for (int x = 0 ;
x < halfWidth ;
x ++ ) {
final int left = y * newWidth + x ;
final int right = y * newWidth + newWidth1 - x ;
final byte b = tmp[left] ;
tmp[left] = tmp[right] ;
tmp[right] = b ;
}
}
}
pixels = tmp ;
}
for (int y = 0 ;
y < newHeight ;
y ++ ) {
for (int x = 0 ;
x < newWidth ;
x ++ ) {
final int pixel = pixels[y * newWidth + x] & 0xFF ;
final int pa ;
// alphas holds a 4-byte count, then per-index alpha from byte 8. An index below the count takes
// its table alpha, even index 0. Otherwise index 0 is fully transparent and all others are opaque.
if (pixel < alphaCount) { // 半透明
pa = (alphas[pixel + 8] & 0x00FF) << 24 ;
}
else if (pixel == 0) { // 透明
pa = 0x00000000 ;
}
else {
pa = 0xFF000000 ;
}
// The palette holds 3 bytes per index, so it must cover the largest index used.
final int pr = (palette[pixel * 3 + 0] & 0x00FF) << 16 ;
final int pg = (palette[pixel * 3 + 1] & 0x00FF) <<  8 ;
final int pb = (palette[pixel * 3 + 2] & 0x00FF) ;
argb[y * newWidth + x] = pa | pr | pg | pb ;
}
}
return rotated ;
}



/**
 * Returns -1 when no item matches.
 */
private static int a ( final String list , final String name)
{
final int count = b_7 (list) ;
for (int i = 0 ;
i < count ;
i ++ ) {
if (a (list , i , ',').equals (name)) {
return i ;
}
}
return -1 ;
}



// カンマ区切りの項目数
private static int b_7 ( final String list)
{
int count = 0 ;
int position = -1 ;
do {
position = list.indexOf (",", position + 1) ;
if (position != 0) {
count ++ ;
}
}
while (position != -1) ;
return count ;
}



private static void t ()
{
final String language = a () ;
if (language != null) { // 言語コードが正常に取得できた
for (int i = 0 ;
i < z ;
i ++ ) { // 言語コードごとに
final String code = a (d_6 , i , ',') ;
if (code.equals (language)) { // 検索
j_2 (i) ;
return  ;
}
}
}
// -1 marks that no supported language was matched.
A = -1 ;
}



private static String a ()
{
String locale = null ;
try {
locale = System.getProperty ("microedition.locale") ;
}
catch (final Exception e) {
locale = null ;
}
if (locale != null && ! locale.equals ( "")) {
int separator = locale.indexOf ('-') ;
if (separator == -1) {
separator = locale.indexOf ('_') ;
}
if (separator != -1) {
locale = locale.substring (0 , separator) ;
}
if ( ! locale.equals ( "")) {
// This is a substring test against the list, not a comparison of whole items.
if ("en,de,es,fr,it".indexOf (locale) == -1) {
return null ;
}
if (locale.equals ( "ml")) {
locale = "en" ;
}
return locale ;
}
}
return null ;
}



private static void j_2 (final int index)
{
// Wraps only one step: -1 becomes the last code and z becomes 0.
int value = index ;
if (value < 0) {
value = z - 1 ;
}
if (value >= z) {
value = 0 ;
}
A = value ;
c_7 = a (d_6 , A , ',') ;
}



private static void a ( final Graphics g)
{
B = g.getClipX () ;
C = g.getClipY () ;
D = g.getClipWidth () ;
E = g.getClipHeight () ;
}



private static void b ( final Graphics g)
{
b (g , B , C , D , E) ;
}



private static void b ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.setClip (x , y , width , height) ;
}



private static void c ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.clipRect (0 , 0 , width , height) ;
}



private static void d ( final Graphics g , final int x1 , final int y1 , final int x2 , final int y2)
{
g.drawLine (x1 , y1 , x2 , y2) ;
}



private static void e ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.drawRect (x , y , width , height) ;
}



static final void f ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.fillRect (x , y , width , height) ;
}



static final void g ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.fillArc (x , y , width , height , 0 , 360) ;
}



static final void b ( final Graphics g , final int x , final int y , final int width , final int height , final int startAngle , final int arcAngle)
{
g.drawArc (x , y , 16 , 16 , 0 , 360) ;
}



private static void c ( final Graphics g , final int x , final int y , final int width , final int height , final int arcWidth , final int arcHeight)
{
g.drawRoundRect (x , y , width , height , 8 , 8) ;
}



private static void b ( final Graphics g , final int x1 , final int y , final int x2)
{
g.drawLine (x1 , y , x2 , y) ;
}



private static void c ( final Graphics g , final int x , final int y1 , final int y2)
{
g.drawLine (x , y1 , x , y2) ;
}



// 重み付きで2色を混ぜる
private static int b (final int color1 , final int weight1 , final int color2 , final int weight2)
{
// Weights 1 and 3 give a ratio of 192, which is three quarters toward color2. A weight sum of zero
// throws.
return c (color1 , color2 , (weight2 << 8) / (weight1 + weight2)) ;
}



static final int c (final int color1 , final int color2 , final int ratio)
{
// Red and blue are blended together in one masked word, and green is blended separately. A ratio
// of 0 gives color1 and 256 gives color2, and the top byte of the result is always zero. Black to
// white at a ratio of 128 gives 0x7F7F7F.
return ( (color1 & 0xFF00FF) + ( ( (color2 & 0xFF00FF) - (color1 & 0xFF00FF)) * ratio >> 8) & 0xFF00FF)
       | ( (color1 & 0x00FF00) + ( ( (color2 & 0x00FF00) - (color1 & 0x00FF00)) * ratio >> 8) & 0x00FF00) ;
}



private static f a_16 ()
{
int value = b_6 (0 , M , 2) ;
// A low byte of 1 marks that the high byte indexes a_22. Otherwise null is returned.
if ( ( (value)     & 0x00FF) != 1) {
return null ;
}
value = (value >> 8) & 0x00FF ;
return a_22[value] ;
}



private static void a ( final f font , final int index , final long id , final int param1 , final int param2 , final int param3)
{
font.a (id , param1 , param2 , 15) ;
a_22[index] = font ;
}



private static void a ( final Graphics g , final int x , final int y , final int width , final int height , final String text , final int headFont , final int bodyFont , final int flags)
{
a (g , 0 , y , width , height , text , headFont , bodyFont , flags , true) ;
}



private static void a ( final Graphics g , final int x , int y , final int width , final int height , final String text , final int headFont , final int bodyFont , int flags , final boolean underscore)
{
boolean hasUnderscore = false ;
if (underscore) {
hasUnderscore = a_17 (text) ;
}
final int textHeight = a (width , height , text , headFont , bodyFont) ;
int position = 0 ;
int font = -1 ;
for (int j = 0 ;
j < 20 ;
j ++ ) {
if (a_23[j] < (short) 0) {
break ;
}
final short lineLength = a_23[j] ;
font = b (font , text , position , headFont , bodyFont) ;
final int lineHeight = l (font) ;
if (j == 0) {
// Vertical alignment is applied once, on the first line, and the flag is then swapped for 0x10.
if ( (flags & 0x00000002) != 0) { // 縦中央揃え
y += ( (height - textHeight) >> 1) ;
flags = ( (flags) & ~0x00000002) | 0x00000010 ;
}
else if ( (flags & 0x00000020) != 0) { // 下揃え
y += (height - textHeight) ;
flags = ( (flags) & ~0x00000020) | 0x00000010 ;
}
}
a (g , font , text , position , lineLength , -1 , x , y , flags , hasUnderscore , width) ;
y += lineHeight ;
position += lineLength ;
}
}



// 行ごとの文字数を a_23 に入れ、全体の高さを返す
private static int a (final int width , final int height , final String text , final int headFont , final int bodyFont)
{
int textHeight = 0 ;
int position = 0 ;
int index = 0 ;
int font = -1 ;
final int length = text.length () ;
while (index < 20 && position < length && textHeight < height) {
font = b (font , text , position , headFont , bodyFont) ;
final int lineHeight = l (font) ;
a_23[index] = (short) a (font , width , text , position) ;
textHeight += lineHeight ;
position += a_23[index ++] ;
}
if (index >= 20) { // 入りきっていないとき
return height + 1 ;
}
while (index < 20) {
a_23[index ++] = -1 ;
}
return textHeight ;
}



// 1行に入る文字数を返す
static final int a (final int font , final int width , final String text , final int start)
{
final int length = text.length () ;
if (length < 1) {
return 0 ;
}
else if (start >= length) {
return 0 ;
}
int breakPosition = -1 ;
boolean newLine = false ;
int position = start ;
int lastSpacing = 0 ;
a_18 (text , start - 2) ;
// When a_24 equals 'i', the line starts at 17, which is one tab stop.
int lineWidth = ('i' == a_24) ? 17 : 0 ;
while ( ! newLine && lineWidth < width && position < length) {
char ch = text.charAt (position) ;
if (ch == '{') { // 装飾要素の読み飛ばし
position ++ ;
for ( ;
ch != '}' && position < length ;
position ++ ) {
ch = text.charAt (position) ;
if (ch == 't') { // タブ
// A 't' inside braces moves to the next multiple of 17, so 20 becomes 34.
lineWidth = ( (lineWidth / 17) + 1) * 17 ;
}
}
continue ;
}
final int previousWidth = lineWidth + lastSpacing ;
lastSpacing = b (font , ch) ;
lineWidth = previousWidth + a (font , ch) ;
if (ch != ' ' && ch != '\t') {
if (position > 0 && ch == '-' && lineWidth < width) { // ハイフンの後ろで改行できる
final char previous = text.charAt (position - 1) ;
if (previous != ' ' && previous != '}') {
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
}
position ++ ;
continue ;
}
if (ch == '_' && lineWidth < width) { // アンダースコア
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
position ++ ;
// An underscore marks a break point but adds no width.
lineWidth -= a (font , ch) + lastSpacing ; // アンダースコアは幅に含めない
continue ;
}
if (ch == '|') { // 改行して終了
newLine = true ;
position ++ ;
continue ;
}
if (0 < lineWidth && lineWidth < width) {
position ++ ;
}
continue ;
}
// スペースかタブのとき
if (position < length - 1) { // まだ文字列が残っている
final char next = text.charAt (position + 1) ;
// A blank followed by a digit is a break only when it is not between two digits.
if (next >= '0' && next <= '9') {
if (position > 0) {
final char previous = text.charAt (position - 1) ;
if (previous < '0' || previous > '9') { // 数字の間でない
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
}
}
}
else if (next != ':' && next != '?' && next != '!') {
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
}
}
else { // 文字列の末尾
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
}
position ++ ;
}
if ( ! newLine && position < length) {
char ch = text.charAt (position) ;
if (ch == ' ' || ch == '\t') { // 空白を読み飛ばす
while ( (ch == ' ' || ch == '\t') && position < length) {
ch = text.charAt (position) ;
position ++ ;
}
}
else if (breakPosition > -1) {
// With no blank at the cut, the line ends just after the last hyphen, underscore or blank break.
position = breakPosition + 1 ;
}
}
if (lineWidth < width && lineWidth > F) {
F = lineWidth ;
}
return position - start ;
}



static final void a (final Graphics g , final int x , int y , final String text , final int start , final short[] lengths , final int line , final int offset , final int count , final int headFont , final int bodyFont , final int flags , final boolean underscore)
{
int position = start ;
int font = -1 ;
for (int j = 0 ;
j < count ;
j ++ ) {
final short lineLength = lengths[offset + j] ;
a_18 (text , position + lineLength - 2) ;
font = b (font , text , position , headFont , bodyFont) ;
a (g , font , text , position , lineLength , -1 , 0 , y , flags , underscore ,
a (m < 6 ? a (0 , 0 , 176 , 208) : a (a_7[m - 6] , a_7[m - 5] , a_7[m - 2] , a_7[m - 1]))) ;
y += l (font) ;
position += lineLength ;
}
}



// {h} で始まる行は見出し用フォントを使う
static final int b (final int font , final String text , final int position , final int headFont , final int bodyFont)
{
final int length = text.length () ;
// An unknown font scans back to the start of the line for a leading "{h}".
if (font < 0) {
if (length - position > 2) {
int next = text.charAt (position + 1) ;
int next2 = text.charAt (position + 2) ;
for (int i = position ;
i >= 0 ;
i -- ) {
final char ch = text.charAt (i) ;
if (ch == '{' && next == (int) 'h' && next2 == (int) '}' && (i == 0 || text.charAt (i - 1) == '|')) {
return headFont ;
}
else if (ch == '|') {
return bodyFont ;
}
else {
next2 = next ;
next = ch ;
}
}
}
return bodyFont ;
}
// The font changes only at the start of a line, right after '|'.
if (position > 0 && text.charAt (position - 1) != '|') {
return font ;
}
if (length - position > 2 && text.charAt (position) == '{' && text.charAt (position + 1) == 'h' && text.charAt (position + 2) == '}') {
return headFont ;
}
return bodyFont ;
}



// {r} タグの位置を探す
private static int a ( final String text , final char ch , final int start , final int end)
{
// The whole three-character tag must start before end-2.
for (int index = text.indexOf ('{' , start) ;
index >= start && index < end - 2 ;
index = text.indexOf ('{' , index + 3)) {
if (text.charAt (index + 1) == 'r' && text.charAt (index + 2) == '}') {
return index ;
}
}
return -1 ;
}



static final boolean a_17 ( final String text)
{
if (text.indexOf ( '_') >= 0) {
return true ;
}
else {
return false ;
}
}



}
