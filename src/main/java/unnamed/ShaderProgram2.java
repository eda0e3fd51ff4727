/*
 * Wraps one OpenGL vertex-and-fragment program together with its uniform uploads. The constructor
 * builds each stage's source text by prepending `#define` lines to shader text loaded through the
 * `GraphicsContext`. Any of `isEnabled`, `isActive` or `isReady` then compiles and links once,
 * finds this program's index in the `ProgramUniforms` provider and sizes per-location caches from
 * the uniform locations it resolves. The many setters upload values to uniform locations, and the
 * draw-style ones skip values equal to the cached last upload. Those caches exist only after a
 * successful link, and the release methods delete the GL objects through the context.
 */
package unnamed;

import jaggl.OpenGL;

public class ShaderProgram2 extends NotificationManager {

	/**
	 * Builds source text only and makes no GL calls, so it can run before a context is current. A
	 * stage whose shader name is null keeps a null source, which later compiles to handle 0 and
	 * fails the link.
	 */
	ShaderProgram2(GraphicsContext context, ShaderDescriptor desc) {
		this.fragmentShader = 0;
		this.vertexShader = 0;
		this.program = 0;
		this.linked = false;
		this.uniformSlots = new int[UNIFORM_CAPACITY];
		this.label = desc.label;
		// One builder serves both stages; it is cleared before the fragment stage so vertex text
		// never leaks into it.
		StringBuilder source = new StringBuilder();
		if (desc.vertexShaderName != null) {
			this.prefix = desc.vertexShaderName;
			if (desc.vertexDefines != null) {
				ShaderDefine[] defs = desc.vertexDefines;
				for (int i = 0; i < defs.length; i++) {
					ShaderDefine def = defs[i];
					// Each define becomes its own line ahead of the loaded text; a define named
					// `A` with value `1` yields `#define A 1` plus a newline.
					source.append("#define " + def.name + " " + def.value + '\n');
				}
			}
			source.append(new String(context.loadShaderSource(this.prefix)));
			this.vertexSource = source.toString();
		}
		if (desc.fragmentShaderName != null) {
			this.suffix = desc.fragmentShaderName;
			// Without this reset the fragment source would start with the whole vertex source
			// built above.
			source.setLength(0);
			if (desc.fragmentDefines != null) {
				ShaderDefine[] defs = desc.fragmentDefines;
				for (int i = 0; i < defs.length; i++) {
					ShaderDefine def = defs[i];
					source.append("#define " + def.name + " " + def.value + '\n');
				}
			}
			source.append(new String(context.loadShaderSource(this.suffix)));
			this.fragmentSource = source.toString();
		}
		// `ArrayUtil.fill` is called over the full length of `uniformSlots` with -1, after both
		// sources are built.
		ArrayUtil.fill(this.uniformSlots, 0, this.uniformSlots.length, -1);
	}

	/**
	 * Only this constructor sets `uniforms` and `context`. The link methods, release methods and
	 * texture setters all read them, so objects built with the two-argument constructor must not
	 * reach those calls.
	 */
	ShaderProgram2(GraphicsContext context, ProgramUniforms provider, ShaderDescriptor desc) {
		this(context, desc);
		this.uniforms = provider;
		this.context = context;
	}

	/**
	 * `freeHandles`, `disposeHandles` and `releaseHandles` all delegate to `deleteResources`, so
	 * each has the same release behaviour.
	 */
	void freeHandles() {
		deleteResources();
	}

	void disposeHandles() {
		deleteResources();
	}

	void releaseHandles() {
		deleteResources();
	}

	/**
	 * Deletes through the context rather than through GL directly. Shader handles are released
	 * only when a program handle exists.
	 */
	@Override
	public void freeProgram() {
		if (this.program != 0) {
			this.context.deleteProgram(this.program);
			if (this.vertexShader != 0) {
				this.context.deleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				this.context.deleteShader(this.fragmentShader);
			}
			// Zeroing the handles makes a second call a no-op, because the guard above then fails.
			this.program = 0;
			this.vertexShader = 0;
			this.fragmentShader = 0;
		}
	}

	@Override
	public void destroyProgram() {
		if (this.program != 0) {
			this.context.deleteProgram(this.program);
			if (this.vertexShader != 0) {
				this.context.deleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				this.context.deleteShader(this.fragmentShader);
			}
			this.program = 0;
			this.vertexShader = 0;
			this.fragmentShader = 0;
		}
	}

	/**
	 * Returns a compiled shader handle, or 0 when the source is null or the status read back after
	 * compiling is zero; a failed shader is deleted before returning.
	 */
	int compileShaderChecked(int shaderType, String source, String extra) {
		if (source == null) {
			return 0;
		}
		int shader = OpenGL.glCreateShader(shaderType);
		OpenGL.glShaderSource(shader, source);
		OpenGL.glCompileShader(shader);
		// `STATUS_RESULT` is a static array shared by every instance, so element 0 must be read
		// straight after this query, before any other query writes it.
		OpenGL.glGetShaderiv(shader, 35713, STATUS_RESULT, 0);
		if (STATUS_RESULT[0] == 0) {
			OpenGL.glDeleteShader(shader);
			shader = 0;
		}
		return shader;
	}

	/**
	 * Performs the same steps as `compileShaderChecked` and `compileShader`, with the same
	 * results.
	 */
	int buildShader(int shaderType, String source, String extra) {
		if (source == null) {
			return 0;
		}
		int shader = OpenGL.glCreateShader(shaderType);
		OpenGL.glShaderSource(shader, source);
		OpenGL.glCompileShader(shader);
		OpenGL.glGetShaderiv(shader, 35713, STATUS_RESULT, 0);
		if (STATUS_RESULT[0] == 0) {
			OpenGL.glDeleteShader(shader);
			shader = 0;
		}
		return shader;
	}

	/**
	 * This is the variant that the three link methods call for both stages.
	 */
	int compileShader(int shaderType, String source, String extra) {
		if (source == null) {
			return 0;
		}
		int shader = OpenGL.glCreateShader(shaderType);
		OpenGL.glShaderSource(shader, source);
		OpenGL.glCompileShader(shader);
		OpenGL.glGetShaderiv(shader, 35713, STATUS_RESULT, 0);
		if (STATUS_RESULT[0] == 0) {
			OpenGL.glDeleteShader(shader);
			shader = 0;
		}
		return shader;

	}

	/**
	 * Links on first use and afterwards returns true at once from the `linked` flag. A false
	 * result leaves `linked` unset, so the next call retries with whatever sources are still held.
	 */
	@Override
	public boolean isEnabled() {
		if (this.linked) {
			return true;
		}
		// `glUseProgram` below is called on GL directly and not through the context, so the
		// context's record of the bound program is cleared rather than left pointing at a
		// different program.
		this.context.boundProgram = null;
		// A program needs both stages, so either one failing aborts the link.
		this.vertexShader = compileShader(VERTEX_SHADER_TYPE, this.vertexSource, this.prefix);
		this.fragmentShader = compileShader(FRAGMENT_SHADER_TYPE, this.fragmentSource, this.suffix);
		// If one stage compiled and the other did not, the surviving shader is deleted so no
		// handle is left orphaned.
		if (this.vertexShader == 0 || this.fragmentShader == 0) {
			if (this.vertexShader != 0) {
				OpenGL.glDeleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				OpenGL.glDeleteShader(this.fragmentShader);
			}
			return false;
		}
		// Both handles are known to be non-zero here, so both attach checks pass.
		this.program = OpenGL.glCreateProgram();
		if (this.vertexShader != 0) {
			OpenGL.glAttachShader(this.program, this.vertexShader);
		}
		if (this.fragmentShader != 0) {
			OpenGL.glAttachShader(this.program, this.fragmentShader);
		}
		OpenGL.glLinkProgram(this.program);
		OpenGL.glGetProgramiv(this.program, 35714, STATUS_RESULT, 0);
		// A zero link status undoes everything: detach and delete both shaders, delete the program
		// and zero all three handles, so the release methods see nothing to free.
		if (STATUS_RESULT[0] == 0) {
			if (this.vertexShader != 0) {
				OpenGL.glDetachShader(this.program, this.vertexShader);
				OpenGL.glDeleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				OpenGL.glDetachShader(this.program, this.fragmentShader);
				OpenGL.glDeleteShader(this.fragmentShader);
			}
			OpenGL.glDeleteProgram(this.program);
			this.program = 0;
			this.vertexShader = 0;
			this.fragmentShader = 0;
			return false;
		}
		// The program is made current before resolving locations, because the uniform entries
		// resolve their locations while it is bound.
		OpenGL.glUseProgram(this.program);
		int programIndex = -1;
		// Finds this program's position in the provider by reference identity. That index selects
		// which entry of each uniform's `locations` array belongs to this program.
		for (int i = 0; i < this.uniforms.programCount((byte) 1); i++) {
			if (this.uniforms.getProgram(i, -353124452) == this) {
				programIndex = i;
				break;
			}
		}
		// If the provider does not list this program, the method returns without sizing the caches
		// and leaves `linked` false.
		if (programIndex == -1) {
			return false;
		}
		// Float-valued uniforms size the value caches; all others size the texture unit table
		int maxFloatSlot = 0;
		int maxTextureSlot = 0;
		for (int i = 0; i < this.uniforms.uniformCount(-480962359); i++) {
			UniformVariable entry = this.uniforms.getUniform(i, (byte) -31);
			if (entry != null) {
				entry.resolveLocation(programIndex);
				KeyKind type = entry.getType((byte) 16);
				// Reads the location just resolved for this program; the caches below are indexed
				// directly by this value.
				int slot = ((ShaderUniform) entry).locations[programIndex];
				if (type != KeyKind.FLOAT && type != KeyKind.SCALAR && type != KeyKind.VEC2
						&& type != KeyKind.VEC3 && type != KeyKind.VEC4) {
					maxTextureSlot = Math.max(slot, maxTextureSlot);
				} else {
					maxFloatSlot = Math.max(slot, maxFloatSlot);
				}
			}
		}
		// Extra uniforms are classified exactly like the main list, so both kinds share one set of
		// caches.
		for (int i = 0; i < this.uniforms.extraUniformCount((byte) 102); i++) {
			UniformVariable entry = this.uniforms.getExtraUniform(i, 1947986507);
			if (entry != null) {
				entry.resolveLocation(programIndex);
				KeyKind type = entry.getType((byte) 65);
				int slot = ((ShaderUniform) entry).locations[programIndex];
				if (type != KeyKind.FLOAT && type != KeyKind.SCALAR && type != KeyKind.VEC2
						&& type != KeyKind.VEC3 && type != KeyKind.VEC4) {
					maxTextureSlot = Math.max(slot, maxTextureSlot);
				} else {
					maxFloatSlot = Math.max(slot, maxFloatSlot);
				}
			}
		}
		// Each cache is sized to the highest location plus one. For example, float-type uniforms
		// at locations 0 and 3 and a sampler at 5 give four-element value caches and a six-element
		// unit table.
		this.valuesX = new float[maxFloatSlot + 1];
		this.valuesY = new float[maxFloatSlot + 1];
		this.valuesZ = new float[maxFloatSlot + 1];
		this.valuesW = new float[maxFloatSlot + 1];
		this.textureUnits = new int[maxTextureSlot + 1];
		// -1 marks a location with no texture unit uploaded yet, so the first unit sent always
		// differs and reaches GL.
		for (int i = 0; i < this.textureUnits.length; i++) {
			this.textureUnits[i] = -1;
		}
		// Source text is no longer needed once linked, because later calls return early on
		// `linked`.
		this.vertexSource = null;
		this.fragmentSource = null;
		this.linked = true;
		return true;
	}

	/**
	 * Performs the same lazy compile, link and cache-sizing sequence as `isEnabled`, with the same
	 * results and failure paths.
	 */
	@Override
	public boolean isActive() {
		if (this.linked) {
			return true;
		}
		this.context.boundProgram = null;
		this.vertexShader = compileShader(VERTEX_SHADER_TYPE, this.vertexSource, this.prefix);
		this.fragmentShader = compileShader(FRAGMENT_SHADER_TYPE, this.fragmentSource, this.suffix);
		if (this.vertexShader == 0 || this.fragmentShader == 0) {
			if (this.vertexShader != 0) {
				OpenGL.glDeleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				OpenGL.glDeleteShader(this.fragmentShader);
			}
			return false;
		}
		this.program = OpenGL.glCreateProgram();
		if (this.vertexShader != 0) {
			OpenGL.glAttachShader(this.program, this.vertexShader);
		}
		if (this.fragmentShader != 0) {
			OpenGL.glAttachShader(this.program, this.fragmentShader);
		}
		OpenGL.glLinkProgram(this.program);
		OpenGL.glGetProgramiv(this.program, 35714, STATUS_RESULT, 0);
		if (STATUS_RESULT[0] == 0) {
			if (this.vertexShader != 0) {
				OpenGL.glDetachShader(this.program, this.vertexShader);
				OpenGL.glDeleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				OpenGL.glDetachShader(this.program, this.fragmentShader);
				OpenGL.glDeleteShader(this.fragmentShader);
			}
			OpenGL.glDeleteProgram(this.program);
			this.program = 0;
			this.vertexShader = 0;
			this.fragmentShader = 0;
			return false;
		}
		OpenGL.glUseProgram(this.program);
		int programIndex = -1;
		for (int i = 0; i < this.uniforms.programCount((byte) 106); i++) {
			if (this.uniforms.getProgram(i, 766071299) == this) {
				programIndex = i;
				break;
			}
		}
		if (programIndex == -1) {
			return false;
		}
		// Float-valued uniforms size the value caches; all others size the texture unit table
		int maxFloatSlot = 0;
		int maxTextureSlot = 0;
		for (int i = 0; i < this.uniforms.uniformCount(-57854650); i++) {
			UniformVariable entry = this.uniforms.getUniform(i, (byte) 38);
			if (entry != null) {
				entry.resolveLocation(programIndex);
				KeyKind type = entry.getType((byte) 59);
				int slot = ((ShaderUniform) entry).locations[programIndex];
				if (type != KeyKind.FLOAT && type != KeyKind.SCALAR && type != KeyKind.VEC2
						&& type != KeyKind.VEC3 && type != KeyKind.VEC4) {
					maxTextureSlot = Math.max(slot, maxTextureSlot);
				} else {
					maxFloatSlot = Math.max(slot, maxFloatSlot);
				}
			}
		}
		for (int i = 0; i < this.uniforms.extraUniformCount((byte) 56); i++) {
			UniformVariable entry = this.uniforms.getExtraUniform(i, 1147590939);
			if (entry != null) {
				entry.resolveLocation(programIndex);
				KeyKind type = entry.getType((byte) 94);
				int slot = ((ShaderUniform) entry).locations[programIndex];
				if (type != KeyKind.FLOAT && type != KeyKind.SCALAR && type != KeyKind.VEC2
						&& type != KeyKind.VEC3 && type != KeyKind.VEC4) {
					maxTextureSlot = Math.max(slot, maxTextureSlot);
				} else {
					maxFloatSlot = Math.max(slot, maxFloatSlot);
				}
			}
		}
		this.valuesX = new float[maxFloatSlot + 1];
		this.valuesY = new float[maxFloatSlot + 1];
		this.valuesZ = new float[maxFloatSlot + 1];
		this.valuesW = new float[maxFloatSlot + 1];
		this.textureUnits = new int[maxTextureSlot + 1];
		for (int i = 0; i < this.textureUnits.length; i++) {
			this.textureUnits[i] = -1;
		}
		this.vertexSource = null;
		this.fragmentSource = null;
		this.linked = true;
		return true;
	}

	/**
	 * Performs the same lazy compile, link and cache-sizing sequence as `isEnabled`; only the
	 * arguments passed to the provider calls differ.
	 */
	@Override
	public boolean isReady() {
		if (this.linked) {
			return true;
		}
		this.context.boundProgram = null;
		this.vertexShader = compileShader(VERTEX_SHADER_TYPE, this.vertexSource, this.prefix);
		this.fragmentShader = compileShader(FRAGMENT_SHADER_TYPE, this.fragmentSource, this.suffix);
		if (this.vertexShader == 0 || this.fragmentShader == 0) {
			if (this.vertexShader != 0) {
				OpenGL.glDeleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				OpenGL.glDeleteShader(this.fragmentShader);
			}
			return false;
		}
		this.program = OpenGL.glCreateProgram();
		if (this.vertexShader != 0) {
			OpenGL.glAttachShader(this.program, this.vertexShader);
		}
		if (this.fragmentShader != 0) {
			OpenGL.glAttachShader(this.program, this.fragmentShader);
		}
		OpenGL.glLinkProgram(this.program);
		OpenGL.glGetProgramiv(this.program, 35714, STATUS_RESULT, 0);
		if (STATUS_RESULT[0] == 0) {
			if (this.vertexShader != 0) {
				OpenGL.glDetachShader(this.program, this.vertexShader);
				OpenGL.glDeleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				OpenGL.glDetachShader(this.program, this.fragmentShader);
				OpenGL.glDeleteShader(this.fragmentShader);
			}
			OpenGL.glDeleteProgram(this.program);
			this.program = 0;
			this.vertexShader = 0;
			this.fragmentShader = 0;
			return false;
		}
		OpenGL.glUseProgram(this.program);
		int programIndex = -1;
		for (int i = 0; i < this.uniforms.programCount((byte) -58); i++) {
			if (this.uniforms.getProgram(i, 448066927) == this) {
				programIndex = i;
				break;
			}
		}
		if (programIndex == -1) {
			return false;
		}
		// Float-valued uniforms size the value caches; all others size the texture unit table
		int maxFloatSlot = 0;
		int maxTextureSlot = 0;
		for (int i = 0; i < this.uniforms.uniformCount(2088240452); i++) {
			UniformVariable entry = this.uniforms.getUniform(i, (byte) -20);
			if (entry != null) {
				entry.resolveLocation(programIndex);
				KeyKind type = entry.getType((byte) 69);
				int slot = ((ShaderUniform) entry).locations[programIndex];
				if (type != KeyKind.FLOAT && type != KeyKind.SCALAR && type != KeyKind.VEC2
						&& type != KeyKind.VEC3 && type != KeyKind.VEC4) {
					maxTextureSlot = Math.max(slot, maxTextureSlot);
				} else {
					maxFloatSlot = Math.max(slot, maxFloatSlot);
				}
			}
		}
		for (int i = 0; i < this.uniforms.extraUniformCount((byte) 18); i++) {
			UniformVariable entry = this.uniforms.getExtraUniform(i, 1266698646);
			if (entry != null) {
				entry.resolveLocation(programIndex);
				KeyKind type = entry.getType((byte) 13);
				int slot = ((ShaderUniform) entry).locations[programIndex];
				if (type != KeyKind.FLOAT && type != KeyKind.SCALAR && type != KeyKind.VEC2
						&& type != KeyKind.VEC3 && type != KeyKind.VEC4) {
					maxTextureSlot = Math.max(slot, maxTextureSlot);
				} else {
					maxFloatSlot = Math.max(slot, maxFloatSlot);
				}
			}
		}
		this.valuesX = new float[maxFloatSlot + 1];
		this.valuesY = new float[maxFloatSlot + 1];
		this.valuesZ = new float[maxFloatSlot + 1];
		this.valuesW = new float[maxFloatSlot + 1];
		this.textureUnits = new int[maxTextureSlot + 1];
		for (int i = 0; i < this.textureUnits.length; i++) {
			this.textureUnits[i] = -1;
		}
		this.vertexSource = null;
		this.fragmentSource = null;
		this.linked = true;
		return true;
	}

	/**
	 * This is the release path used by `finalize` and by the three delegating release methods.
	 * Like `freeProgram`, it frees nothing unless a program handle exists.
	 */
	@Override
	public void deleteResources() {
		if (this.program != 0) {
			this.context.deleteProgram(this.program);
			if (this.vertexShader != 0) {
				this.context.deleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				this.context.deleteShader(this.fragmentShader);
			}
			this.program = 0;
			this.vertexShader = 0;
			this.fragmentShader = 0;
		}
	}

	@Override
	public void releaseProgram() {
		if (this.program != 0) {
			this.context.deleteProgram(this.program);
			if (this.vertexShader != 0) {
				this.context.deleteShader(this.vertexShader);
			}
			if (this.fragmentShader != 0) {
				this.context.deleteShader(this.fragmentShader);
			}
			this.program = 0;
			this.vertexShader = 0;
			this.fragmentShader = 0;
		}
	}

	@Override
	protected void finalize() {
		deleteResources();
	}

	@Override
	void applyShader(UniformVariable entry, MatrixData value) {
		assert entry.getType((byte) 121) == KeyKind.MATRIX4;
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		// `toMatrix4` fills the shared `MATRIX_SCRATCH` array. Its 16 floats go up as four vec4
		// elements starting at offset 0.
		OpenGL.glUniform4fv(location, 4, value.toMatrix4(MATRIX_SCRATCH), 0);

	}

	@Override
	void applyTexture(UniformVariable entry, MatrixData value) {
		assert entry.getType((byte) 86) == KeyKind.MATRIX4X2;
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform2fv(location, 4, value.toMatrix4x2(MATRIX_SCRATCH), 0);

	}

	@Override
	void setMaterial(UniformVariable entry, MatrixData value) {
		assert entry.getType((byte) 119) == KeyKind.MATRIX4X2;
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform2fv(location, 4, value.toMatrix4x2(MATRIX_SCRATCH), 0);

	}

	@Override
	void applyFilter(UniformVariable entry, MatrixData value) {
		assert entry.getType((byte) 63) == KeyKind.MATRIX4;
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform4fv(location, 4, value.toMatrix4(MATRIX_SCRATCH), 0);

	}

	@Override
	void applyBlend(UniformVariable entry, MatrixData value) {
		assert entry.getType((byte) 121) == KeyKind.MATRIX4;
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform4fv(location, 4, value.toMatrix4(MATRIX_SCRATCH), 0);

	}

	@Override
	void applyDepth(UniformVariable entry, MatrixData value) {
		assert entry.getType((byte) 94) == KeyKind.MATRIX4X2;
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform2fv(location, 4, value.toMatrix4x2(MATRIX_SCRATCH), 0);

	}

	@Override
	void applyMaterial(UniformVariable entry, MatrixData value) {
		assert entry.getType((byte) 57) == KeyKind.MATRIX4;
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform4fv(location, 4, value.toMatrix4(MATRIX_SCRATCH), 0);

	}

	@Override
	void setShader(int location, MatrixData value) {
		OpenGL.glUniform2fv(location, 4, value.toMatrix4x2(MATRIX_SCRATCH), 0);

	}

	@Override
	void setClip(int location, float x, float y, float z, float w) {
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setSpecular(int location, float x, float y, float z) {
		OpenGL.glUniform3f(location, x, y, z);
	}

	@Override
	void setDepth(int location, MatrixData value) {
		// `toMatrix3` supplies 9 floats, uploaded as three vec3 elements.
		OpenGL.glUniform3fv(location, 3, value.toMatrix3(MATRIX_SCRATCH), 0);

	}

	@Override
	void setCull(int location, MatrixData value) {
		OpenGL.glUniform3fv(location, 3, value.toMatrix3(MATRIX_SCRATCH), 0);

	}

	@Override
	void setScissor(int location, float x, float y, float z, float w) {
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setTint(int location, float x, float y, float z) {
		OpenGL.glUniform3f(location, x, y, z);
	}

	@Override
	void setSampler(int location, MatrixData value) {
		OpenGL.glUniform4fv(location, 4, value.toMatrix4(MATRIX_SCRATCH), 0);

	}

	@Override
	void setViewport(int location, float x, float y, float z, float w) {
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setColor(int location, MatrixData value) {
		OpenGL.glUniform2fv(location, 4, value.toMatrix4x2(MATRIX_SCRATCH), 0);

	}

	@Override
	void setStencil(int location, MatrixData value) {
		OpenGL.glUniform3fv(location, 3, value.toMatrix3(MATRIX_SCRATCH), 0);

	}

	@Override
	void setRect(int location, float x, float y, float z, float w) {
		OpenGL.glUniform4f(location, x, y, z, w);
	}

	@Override
	void setBrush(int location, MatrixData value) {
		OpenGL.glUniform4fv(location, 4, value.toMatrix4(MATRIX_SCRATCH), 0);

	}

	@Override
	void setDiffuse(int location, float x, float y, float z) {
		OpenGL.glUniform3f(location, x, y, z);
	}

	@Override
	void setAmbient(int location, float x, float y, float z) {
		OpenGL.glUniform3f(location, x, y, z);
	}

	@Override
	void setFloats(int location, float[] values, int count) {
		OpenGL.glUniform4fv(location, count, values, 0);
	}

	@Override
	void setFilter(int location, MatrixData value) {
		OpenGL.glUniform3fv(location, 3, value.toMatrix3(MATRIX_SCRATCH), 0);

	}

	@Override
	void bindSlot(int location, int textureId, Texture texture) {
		this.context.setActiveTexture(textureId);
		this.context.bindTexture(texture);
		OpenGL.glUniform1i(location, textureId);
	}

	@Override
	void bindTarget(int location, int textureId, Texture texture) {
		this.context.setActiveTexture(textureId);
		this.context.bindTexture(texture);
		OpenGL.glUniform1i(location, textureId);
	}

	@Override
	void bindUnit(int location, int textureId, Texture texture) {
		this.context.setActiveTexture(textureId);
		this.context.bindTexture(texture);
		OpenGL.glUniform1i(location, textureId);
	}

	@Override
	void bindBuffer(int location, int textureId, Texture texture) {
		this.context.setActiveTexture(textureId);
		this.context.bindTexture(texture);
		OpenGL.glUniform1i(location, textureId);
	}

	@Override
	void setWrap(int location, MatrixData value) {
		OpenGL.glUniform2fv(location, 4, value.toMatrix4x2(MATRIX_SCRATCH), 0);

	}

	@Override
	void setVector(int location, float[] values, int count) {
		OpenGL.glUniform4fv(location, count, values, 0);
	}

	@Override
	void setBlend(int location, MatrixData value) {
		OpenGL.glUniform3fv(location, 3, value.toMatrix3(MATRIX_SCRATCH), 0);

	}

	@Override
	void setMatrix(int location, float[] values, int count) {
		OpenGL.glUniform4fv(location, count, values, 0);
	}

	@Override
	void drawSet(UniformVariable entry, float[] values, int count) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform4fv(location, count, values, 0);
	}

	@Override
	void drawPoint(UniformVariable entry, float x, float y) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		// The caches start at 0.0 after linking, so a first upload of all zeros matches the cache
		// and sends nothing.
		if (this.valuesX[location] != x || this.valuesY[location] != y) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			// The type is checked only when the value has changed; an unchanged value returns
			// before the check.
			if (entry.getType((byte) 110) != KeyKind.VEC2) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform2f(location, x, y);
		}
	}

	@Override
	void drawMesh(UniformVariable entry, int textureId, Texture texture) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (texture == null) {
			texture = this.context.defaultTexture;
		}
		// Units below the context's unit count are set through the context. Higher units call GL
		// directly, which requires the texture to be a `GlTexture`.
		if (textureId < this.context.textureUnitCount) {
			this.context.setActiveTexture(textureId);
			this.context.bindTexture(texture);
		} else {
			// The unit enum is a fixed base constant plus `textureId`.
			OpenGL.glActiveTexture(33984 + textureId);
			OpenGL.glBindTexture(((GlTexture) texture).target, ((GlTexture) texture).id);
		}
		// The sampler uniform is re-sent only when this location's unit changed; the texture
		// itself is bound on every call.
		if (this.textureUnits[location] != textureId) {
			this.textureUnits[location] = textureId;
			OpenGL.glUniform1i(location, textureId);
		}
	}

	@Override
	void drawDot(UniformVariable entry, float x, float y) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			if (entry.getType((byte) 92) != KeyKind.VEC2) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform2f(location, x, y);
		}
	}

	@Override
	void drawCircle(UniformVariable entry, float x, float y, float z) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y || this.valuesZ[location] != z) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			this.valuesZ[location] = z;
			if (entry.getType((byte) 31) != KeyKind.VEC3) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform3f(location, x, y, z);
		}
	}

	@Override
	void drawCube(UniformVariable entry, float x, float y, float z) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y || this.valuesZ[location] != z) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			this.valuesZ[location] = z;
			if (entry.getType((byte) 56) != KeyKind.VEC3) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform3f(location, x, y, z);
		}
	}

	@Override
	void drawFloats(UniformVariable entry, float[] values, int count) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform4fv(location, count, values, 0);
	}

	@Override
	void drawFan(UniformVariable entry, float[] values, int count) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform4fv(location, count, values, 0);
	}

	@Override
	void drawGrid(UniformVariable entry, float x, float y, float z, float w) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y || this.valuesZ[location] != z
				|| this.valuesW[location] != w) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			this.valuesZ[location] = z;
			this.valuesW[location] = w;
			if (entry.getType((byte) 19) != KeyKind.VEC4) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform4f(location, x, y, z, w);
		}
	}

	@Override
	void drawStrip(UniformVariable entry, float[] values, int count) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform4fv(location, count, values, 0);
	}

	@Override
	void drawBox(UniformVariable entry, float x, float y, float z) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y || this.valuesZ[location] != z) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			this.valuesZ[location] = z;
			if (entry.getType((byte) 3) != KeyKind.VEC3) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform3f(location, x, y, z);
		}
	}

	@Override
	void drawSpot(UniformVariable entry, float x, float y) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			if (entry.getType((byte) 97) != KeyKind.VEC2) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform2f(location, x, y);
		}
	}

	@Override
	void drawPatch(UniformVariable entry, float x, float y, float z, float w) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y || this.valuesZ[location] != z
				|| this.valuesW[location] != w) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			this.valuesZ[location] = z;
			this.valuesW[location] = w;
			if (entry.getType((byte) 25) != KeyKind.VEC4) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform4f(location, x, y, z, w);
		}
	}

	@Override
	void drawWidth(UniformVariable entry, float value) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != value) {
			this.valuesX[location] = value;
			if (entry.getType((byte) 92) != KeyKind.FLOAT && entry.getType((byte) 83) != KeyKind.SCALAR) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform1f(location, value);
		}
	}

	@Override
	void drawIndexed(UniformVariable entry, int textureId, Texture texture) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (texture == null) {
			texture = this.context.defaultTexture;
		}
		if (textureId < this.context.textureUnitCount) {
			this.context.setActiveTexture(textureId);
			this.context.bindTexture(texture);
		} else {
			OpenGL.glActiveTexture(33984 + textureId);
			OpenGL.glBindTexture(((GlTexture) texture).target, ((GlTexture) texture).id);
		}
		if (this.textureUnits[location] != textureId) {
			this.textureUnits[location] = textureId;
			OpenGL.glUniform1i(location, textureId);
		}
	}

	@Override
	void drawOval(UniformVariable entry, float x, float y) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			if (entry.getType((byte) 60) != KeyKind.VEC2) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform2f(location, x, y);
		}
	}

	@Override
	void drawRoundRect(UniformVariable entry, float x, float y, float z, float w) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != x || this.valuesY[location] != y || this.valuesZ[location] != z
				|| this.valuesW[location] != w) {
			this.valuesX[location] = x;
			this.valuesY[location] = y;
			this.valuesZ[location] = z;
			this.valuesW[location] = w;
			if (entry.getType((byte) 40) != KeyKind.VEC4) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform4f(location, x, y, z, w);
		}
	}

	@Override
	void drawArray(UniformVariable entry, float[] values, int count) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		OpenGL.glUniform4fv(location, count, values, 0);
	}

	@Override
	void drawByIndex(UniformVariable entry, int textureId, Texture texture) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (texture == null) {
			texture = this.context.defaultTexture;
		}
		if (textureId < this.context.textureUnitCount) {
			this.context.setActiveTexture(textureId);
			this.context.bindTexture(texture);
		} else {
			OpenGL.glActiveTexture(33984 + textureId);
			OpenGL.glBindTexture(((GlTexture) texture).target, ((GlTexture) texture).id);
		}
		if (this.textureUnits[location] != textureId) {
			this.textureUnits[location] = textureId;
			OpenGL.glUniform1i(location, textureId);
		}
	}

	@Override
	void scaleBy(UniformVariable entry, float value) {
		int location = ((ShaderUniform) entry).getLocation();
		if (location == -1) {
			return;
		}
		if (this.valuesX[location] != value) {
			this.valuesX[location] = value;
			if (entry.getType((byte) 28) != KeyKind.FLOAT && entry.getType((byte) 7) != KeyKind.SCALAR) {
				throw new UniformTypeException(entry, "");
			}
			OpenGL.glUniform1f(location, value);
		}
	}

	/**
	 * Sets the length of `uniformSlots`.
	 */
	static final int UNIFORM_CAPACITY = 13;
	static final int VERTEX_SHADER_TYPE = 35633;
	static final int FRAGMENT_SHADER_TYPE = 35632;
	/**
	 * Static scratch shared by all instances. Each matrix conversion overwrites it just before its
	 * upload, so two uploads must not interleave.
	 */
	static final float[] MATRIX_SCRATCH = new float[16];
	/**
	 * Static scratch that the compile and link status queries write into; only element 0 is read.
	 */
	static final int[] STATUS_RESULT = new int[2];

	/**
	 * Hold the last uploaded components per uniform location. They are null until a link succeeds,
	 * so the cached setters must not run before then.
	 */
	float[] valuesX;
	float[] valuesY;
	float[] valuesZ;
	float[] valuesW;
	/**
	 * GL object handles, where 0 means none is held. The release methods and failed links reset
	 * them to 0.
	 */
	int program;
	int vertexShader;
	int fragmentShader;
	/**
	 * Built by the constructor and set to null once linking succeeds.
	 */
	String vertexSource;
	String fragmentSource;
	ProgramUniforms uniforms;
	/**
	 * Holds the last texture unit sent per sampler location, with -1 meaning none sent yet.
	 */
	int[] textureUnits;
	int[] uniformSlots;
	/**
	 * Set only by the three-argument constructor.
	 */
	GraphicsContext context;
	/**
	 * Once true, all three link methods return true without doing any GL work.
	 */
	boolean linked;
}
