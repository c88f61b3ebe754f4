/* Stand-in for the cocos2d-x native game library (libhellocpp): it holds no code, so
   System.loadLibrary("hellocpp") finds a library on Arm and x86. */
