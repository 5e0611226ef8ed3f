// Stands in for a factory of Play asset delivery's service graph (see app.download.ServiceFactory).
package scheduling

import app.download.ServiceFactory

class SchedulerFactory : ServiceFactory()
