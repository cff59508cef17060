// Android build steps that Maven has no plugin for (run by maven-scripting-plugin in initialize):
// unpack each AAR's classes onto the class path, make R and the resource APK with Debian's aapt,
// and point Robolectric at the manifest and that APK.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def classes = new File(target, "classes")
def testClasses = new File(target, "test-classes")
def aarDir = new File(target, "aar")
def framework = new File("/usr/share/android-framework-res/framework-res.apk")

def unzip = { File zip, File into, Closure<Boolean> wanted ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            if (e.directory || !wanted(e.name)) return
            def out = new File(into, e.name)
            out.parentFile.mkdirs()
            out.withOutputStream { os -> z.getInputStream(e).withCloseable { os << it } }
        }
    }
}

project.artifactFilter = { true } as org.apache.maven.artifact.resolver.filter.ArtifactFilter
def resDirs = []
def packages = []
project.artifacts.findAll { it.type == "aar" }.sort { it.id }.each { a ->
    def dir = new File(aarDir, a.groupId + "." + a.artifactId)
    def marker = new File(dir, ".unpacked")
    if (!marker.exists()) {
        unzip(a.file, dir, { String n -> !n.startsWith("jni/") })
        def into = a.scope == "test" ? testClasses : classes
        dir.eachFileRecurse { f ->
            if (f.name.endsWith(".jar") && (f.name == "classes.jar" || f.parentFile.name == "libs")) {
                unzip(f, into, { String n -> n.endsWith(".class") && !n.startsWith("META-INF/") })
            }
        }
        marker.text = a.version
    }
    def res = new File(dir, "res")
    def manifest = new File(dir, "AndroidManifest.xml")
    if (res.isDirectory() && res.list().length > 0 && manifest.exists()) {
        resDirs << res
        packages << (manifest.text =~ /package="([^"]+)"/)[0][1]
    }
}

def gen = new File(target, "generated-sources/r")
gen.mkdirs()
def apk = new File(target, "resources.ap_")
def manifest = new File(base, "src/main/AndroidManifest.xml")
def cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest.path,
           "-I", framework.path, "-J", gen.path, "-F", apk.path, "-S", new File(base, "src/main/res").path]
resDirs.each { cmd += ["-S", it.path] }
def assets = new File(base, "src/main/assets")
if (assets.isDirectory()) cmd += ["-A", assets.path]
if (packages) cmd += ["--extra-packages", packages.unique().join(":")]
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def output = proc.inputStream.text
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + output)

def config = new File(testClasses, "com/android/tools/test_config.properties")
config.parentFile.mkdirs()
config.text = "android_merged_manifest=" + manifest.absolutePath + "\n" +
        "android_resource_apk=" + apk.absolutePath + "\n" +
        "android_custom_package=com.belritec.nj.xnz\n"
