// Stands in for the missing response of the InPost points search; nothing reads its content yet.
package com.zenvalix.model.inpostApi

class InpostResponse
