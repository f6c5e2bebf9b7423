"""Writes /audio from res/audio.txt: a header of 3 ignored bytes, the voice count, then per voice
a presence byte and, when present, loop, type, channel, priority, option, link (-1: own data),
the data's length (s32) and the data. Type 0 is MIDI, which class d plays as audio/midi."""
import os
import struct

VOICES = 6


def midi(seconds):
    # Format 0, one track, 96 ticks a quarter at the default 120 bpm: 192 ticks a second.
    # The track is only its end, placed after the given time of silence.
    ticks, vlq = seconds * 192, b''
    while True:
        vlq = bytes([(ticks & 0x7F) | (0x80 if vlq else 0)]) + vlq
        ticks >>= 7
        if not ticks:
            break
    track = vlq + b'\xff\x2f\x00'
    return (b'MThd' + struct.pack('>IHHH', 6, 0, 1, 96)
            + b'MTrk' + struct.pack('>I', len(track)) + track)


def write(out):
    voices = {}
    with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'audio.txt')) as f:
        for line in f:
            if line.strip() and not line.startswith('#'):
                vid, channel, priority, loop, seconds = map(int, line.split()[:5])
                voices[vid] = (channel, priority, loop, seconds)
    data = bytearray(b'\0\0\0' + bytes([VOICES]))
    for vid in range(VOICES):
        if vid not in voices:
            data.append(0)
            continue
        channel, priority, loop, seconds = voices[vid]
        tune = midi(seconds)
        data += bytes([1, loop, 0, channel, priority, 0, 0xFF]) + struct.pack('>i', len(tune)) + tune
    with open(os.path.join(out, 'audio'), 'wb') as f:
        f.write(data)
