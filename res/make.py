#!/usr/bin/env python3
"""Writes the game's resource files into src/main/resources (the jar's root) from the readable
sources in res/. Run from the project's root: python3 res/make.py

Each module of res/ that writes files has a write(out) function; they are run in this order.
"""
import importlib
import os
import sys

OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'resources')
MODULES = ['db', 'gfx', 'text', 'levels', 'audio']

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
os.makedirs(OUT, exist_ok=True)
for name in MODULES:
    if os.path.exists(os.path.join(os.path.dirname(os.path.abspath(__file__)), name + '.py')):
        importlib.import_module(name).write(OUT)
