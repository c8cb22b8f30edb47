/* Stand-in for the app's native library "pellato", which can't be had. The classes that load it
 * (org.pellato.api.helpers.Api, com.pellato.global.views.Recommendations) declare no native
 * method, so an empty library lets them load. Built into target/native by the pom. */
