// Stands in for a factory of Play asset delivery's service graph (see app.download.ServiceFactory);
// the shrinker put it under this name.
package com.facebook.appevents

import app.download.ServiceFactory

class r_2(vararg d: Any) : ServiceFactory(*d)
