/*
 * An empty class that implements IPayManagerService and adds no members.
 */
package zyxd.fish.live.router

import com.daltavia.pins_common.router.service.IPayManagerService

class AppPayManagerService : IPayManagerService
